package stub.server;

/**
 * A handler's refusal: the backend answers {"code":code,"msg":msg} instead of success.
 */
public final class Refused extends Exception {
    public final String code;

    public Refused(String code, String msg) {
        super(msg);
        this.code = code;
    }

    //  未知的token：app 回到登录界面
    public static Refused login() {
        return new Refused("999", "登录已失效,请重新登录");
    }
}
