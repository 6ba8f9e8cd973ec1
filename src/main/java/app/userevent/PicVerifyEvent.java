package app.userevent;

/**
 * 照片进入审核或审核通过；picUrl 为审核通过的图片地址，提交审核时为空。
 */
public class PicVerifyEvent {

    public String picUrl;

    public PicVerifyEvent() {
    }

    public PicVerifyEvent(String picUrl) {
        this.picUrl = picUrl;
    }
}
