package bluemoon.com.lib_x5.bean;

import java.io.Serializable;

/**
 * Target of the page's nativeJump action, parsed from the JSON the page sends. The app's page
 * screen reads no field of it yet, so it carries none.
 */
public class JumpItem implements Serializable {
}
