/*
 * Name and phone are plain strings set by the caller; either one left null is left out of the JSON
 * fastjson writes.
 */
package bluemoon.com.lib_x5.bean;

/** Answer to getPhoneBook: the picked contact. */
public class PhoneParam extends BaseParam {

    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
