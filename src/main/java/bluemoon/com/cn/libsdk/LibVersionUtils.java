/*
 * Compares dotted version strings. The isNewer* helpers parse both strings into the private
 * Version holder and check whether the second string is newer than the first at one level.
 * isMustUpdateVersion joins all three levels with a required-update flag. isNewerVersion instead
 * compares the split parts directly.
 */
package bluemoon.com.cn.libsdk;

public class LibVersionUtils {

    /**
     * @param version1String i.e. "6", "6.5", "6.5.1"
     * @param version2String
     * @return boolean
     */
    public static boolean isNewerMajorVersion(String version1String, String version2String) {
        // True only when the second major number is larger: ("6.5", "7.0") is true, ("6.5", "6.9")
        // is false.
        return new Version(version1String).isNewerMajorVersion(new Version(version2String));
    }


    /**
     * @param version1String i.e. "6", "6.5", "6.5.1"
     * @param version2String
     * @return boolean
     */
    public static boolean isNewerMinorVersion(String version1String, String version2String) {
        // True only when the majors match and the second minor is larger: ("6.5.1", "6.6") is
        // true, ("6.5", "7.0") is false.
        return new Version(version1String).isNewerMinorVersion(new Version(version2String));
    }

    /**
     * @param version1String i.e. "6", "6.5", "6.5.1"
     * @param version2String
     * @param mustupdate     i.e.  "0" , "1"
     * @return boolean
     */
    public static boolean isMustUpdateVersion(String version1String, String version2String, String mustupdate) {
        // True when the second version is newer at any of the three levels and mustupdate is
        // exactly "1". ("6.5.1", "6.5.2", "1") is true; the same pair with "0" or null is false.
        return (new Version(version1String).isNewerMajorVersion(new Version(version2String))
                || new Version(version1String).isNewerMinorVersion(new Version(version2String)) || new Version(
                version1String).isNewerRevision(new Version(version2String))) && "1".equals(mustupdate);

    }

    public static boolean isNewerRevision(String version1String, String version2String) {
        // True only when major and minor both match and the second revision is larger.
        return new Version(version1String).isNewerRevision(new Version(version2String));
    }

    public static boolean isNewerVersion(String version1String, String version2String) {
        int num1, num2;
        // Walks only the parts that both strings share, left to right. It returns true at the
        // first part where version2 is larger and false at the first where it is smaller. If all
        // shared parts are equal it returns false, so "6.5" against "6.5.1" is false. A
        // non-numeric part throws NumberFormatException.
        String[] version1 = version1String.split("\\.");
        String[] version2 = version2String.split("\\.");
        int len1 = version1.length;
        int len2 = version2.length;
        if (len1 > len2) {
            for (int j = 0; j < len2; j++) {
                num1 = Integer.parseInt(version1[j]);
                num2 = Integer.parseInt(version2[j]);
                if (num1 == num2) {
                    continue;
                } else if (num1 < num2) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            for (int i = 0; i < len1; i++) {
                num1 = Integer.parseInt(version1[i]);
                num2 = Integer.parseInt(version2[i]);
                if (num1 == num2) {
                    continue;
                } else if (num1 < num2) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Converts the string representation of a version number to its integer
     * equivalent
     *
     * @param versionName
     * @return
     */
    @SuppressWarnings("unused")
    private static int versionNumToNumeric(String versionName) {
        int versionCode;

        // Removes the dots, then pads a three-digit result with two zeros and a two-digit result
        // with one. "6.5.1" gives 65100 and "6.5" gives 650; other lengths are parsed as they are.
        versionName = versionName.replaceAll("\\.", "");

        if (versionName.length() == 3) {
            StringBuffer sb = new StringBuffer();
            sb.append(versionName);
            sb.append("0");
            sb.append("0");
            versionCode = Integer.parseInt(sb.toString());
        } else if (versionName.length() == 2) {
            StringBuffer sb = new StringBuffer();
            sb.append(versionName);
            sb.append("0");
            versionCode = Integer.parseInt(sb.toString());
        } else {
            versionCode = Integer.parseInt(versionName);
        }

        return versionCode;
    }


    /**
     * Parsed version; a part that is missing or not a number stays 0.
     */
    private static class Version {
        private int majorVersion = 0;
        private int minorVersion = 0;
        private int revision = 0;

        public Version(String versionString) {
            int nextDotPos = versionString.indexOf(".");
            if (nextDotPos >= 0) {
                try {
                    majorVersion = Integer.parseInt(versionString.substring(0, nextDotPos));
                } catch (Exception e) {
                }
                int lastDotPos = nextDotPos;
                nextDotPos = versionString.indexOf(".", nextDotPos + 1);
                if (nextDotPos >= 0) {
                    try {
                        minorVersion = Integer.parseInt(versionString.substring(lastDotPos + 1, nextDotPos).trim());
                    } catch (Exception e) {
                    }
                    try {
                        revision = Integer.parseInt(versionString.substring(nextDotPos + 1).trim());
                    } catch (Exception e) {
                    }
                } else {
                    try {
                        minorVersion = Integer.parseInt(versionString.substring(lastDotPos + 1).trim());
                    } catch (Exception e) {
                    }
                }
            } else {
                try {
                    majorVersion = Integer.parseInt(versionString.trim());
                } catch (Exception e) {
                }
            }
        }

        public boolean isNewerMajorVersion(Version testVersion) {
            // The receiver is the current version and testVersion the candidate; true when the
            // candidate's major is larger.
            return testVersion.majorVersion > majorVersion;
        }

        public boolean isNewerMinorVersion(Version testVersion) {
            return testVersion.majorVersion == majorVersion
                    && testVersion.minorVersion > minorVersion;
        }

        public boolean isNewerRevision(Version testVersion) {
            return testVersion.majorVersion == majorVersion
                    && testVersion.minorVersion == minorVersion
                    && testVersion.revision > revision;
        }
    }


}
