package app.event;

/**
 * 用户输入的验证码，由验证页发出，提交页据此带上验证码提交。
 */
public class VerifyCodeEvent {

    public String code;

    public VerifyCodeEvent(String code) {
        this.code = code;
    }
}
