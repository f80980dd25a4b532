package bluemoon.com.lib_x5.bean;

/** Answer to nativeLogin: the login token after the user logged in (empty when not). */
public class LoginParam extends BaseParam {

    private final String token;

    public LoginParam(String token) {
        super(token != null && !token.isEmpty(), null);
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
