package bluemoon.com.lib_x5.bean;

/** Answer to checkCameraAuthority: data tells whether the camera may be used. */
public class CameraAuthorityParam extends BaseParam {

    public boolean data;
}
