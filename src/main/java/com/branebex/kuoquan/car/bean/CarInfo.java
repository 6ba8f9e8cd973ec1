/*
 * Mutable holder for a car item, with id, name, picture, animation and use level kept as plain
 * fields behind accessors and no validation.
 */
package com.branebex.kuoquan.car.bean;

public class CarInfo {

    private String carAnim;
    private int carId;
    private String carName;
    private String carPic;
    private String useLevel;

    public String getCarAnim() {
        return carAnim;
    }

    public int getCarId() {
        return carId;
    }

    public String getCarName() {
        return carName;
    }

    public String getCarPic() {
        return carPic;
    }

    public String getUseLevel() {
        return useLevel;
    }

    /**
     * Writes carAnim, which is read back through getCarAnim even though this setter is named
     * setAnim.
     */
    public void setAnim(String anim) {
        this.carAnim = anim;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setCarPic(String carPic) {
        this.carPic = carPic;
    }

    public void setUseLevel(String useLevel) {
        this.useLevel = useLevel;
    }
}
