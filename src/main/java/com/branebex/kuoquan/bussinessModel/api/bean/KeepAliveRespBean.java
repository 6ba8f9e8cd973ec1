/*
 * Holds a keep-alive reply: an integer-to-integer microphones map, an online value, organ type,
 * microphone state and a display status text. toString renders all of these as hand-built
 * JSON-like text.
 */
package com.branebex.kuoquan.bussinessModel.api.bean;

import java.util.Map;

public class KeepAliveRespBean {
    private Map<Integer,Integer> microphones;
    private int online;
    private int organType;
    private int microphoneState;
    private String displayStatusStr;

    public String getDisplayStatusStr() {
        return displayStatusStr;
    }

    public int getMicrophoneState() {
        return microphoneState;
    }

    public Map<Integer,Integer> getMicrophones() {
        return microphones;
    }

    public int getOnline() {
        return online;
    }

    public int getOrganType() {
        return organType;
    }

    public void setDisplayStatusStr(String displayStatusStr) {
        this.displayStatusStr = displayStatusStr;
    }

    public void setMicrophoneState(int microphoneState) {
        this.microphoneState = microphoneState;
    }

    public void setMicrophones(Map<Integer, Integer> microphones) {
        this.microphones = microphones;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setOrganType(int organType) {
        this.organType = organType;
    }

    @Override
    public String toString() {
        // Output follows the map's iteration order, and each key is written without quotes.
        // Example: a map {1=5, 2=0} becomes "mics":{1:5,2:0}, followed by the scalar fields.
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("{");

        stringBuilder.append("\"mics\":{");
        // microphones must be non-null, since keySet() on a null map throws NullPointerException.
        // An empty map produces "mics":{}.
        for(Integer key:microphones.keySet()){
            // A comma is added only when the last character is not the opening brace, which places
            // commas between entries but never before the first.
            if(stringBuilder.charAt(stringBuilder.length()-1)!='{'){
                stringBuilder.append(",");
            }
            stringBuilder.append(key+":"+String.valueOf(microphones.get(key)));
        }

        // A null displayStatusStr appears as the text null inside the quotes.
        stringBuilder.append("},")
                .append("\"online\":"+online+",")
                .append("\"microphoneState\":"+microphoneState+",")
                .append("\"displayStatusStr\":\""+displayStatusStr+"\",")
                .append("\"organType\":"+organType)
                .append("}");

        return  stringBuilder.toString();
    }
}
