/*
 * Reads the bundled JSON area tree once, caches it, and answers each parseData call by scanning
 * the whole tree for the requested level. The load is lazy and synchronized; a failed read leaves
 * the cache null, so parseData returns null and the next call tries the asset again.
 */
package cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The bundled area data (asset {@link #ASSET}): provinces, each with its cities, each with its
 * counties. parseData(level, parentId) answers one level: {@link #LEVEL_PROVINCE} all provinces
 * (parentId ignored), {@link #LEVEL_CITY} the cities of province parentId, {@link #LEVEL_COUNTY}
 * the counties of city parentId. An unknown level or parent gives an empty list; data that can't
 * be read gives null.
 */
public class AddressJsonData {

    public static final String ASSET = "lib_widget_area.json";
    /**
     * Level codes are only compared for equality; any other value gives an empty list once the
     * data has loaded.
     */
    public static final int LEVEL_PROVINCE = 1911;
    public static final int LEVEL_CITY = 2184;
    public static final int LEVEL_COUNTY = 2457;

    private final Context context;
    private JSONArray provinces;

    public AddressJsonData(Context context) {
        // Keeps the application context when there is one, so the cached instance holds no
        // reference to the passed-in component.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public ArrayList<AreaNew> parseData(int level, String parentId) {
        JSONArray data = load();
        if (data == null) {
            return null;
        }
        ArrayList<AreaNew> result = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject province = data.optJSONObject(i);
            String provinceId = province.optString("id");
            if (level == LEVEL_PROVINCE) {
                // For provinces parentId is ignored, and each province gets no parent ids.
                result.add(new AreaNew(provinceId, province.optString("name"), null, null));
                continue;
            }
            JSONArray cities = province.optJSONArray("cities");
            for (int j = 0; cities != null && j < cities.length(); j++) {
                JSONObject city = cities.optJSONObject(j);
                String cityId = city.optString("id");
                // A null parentId matches no province, giving an empty list.
                if (level == LEVEL_CITY && provinceId.equals(parentId)) {
                    result.add(new AreaNew(cityId, city.optString("name"), provinceId, null));
                } else if (level == LEVEL_COUNTY && cityId.equals(parentId)) {
                    JSONArray counties = city.optJSONArray("counties");
                    for (int k = 0; counties != null && k < counties.length(); k++) {
                        JSONObject county = counties.optJSONObject(k);
                        result.add(new AreaNew(county.optString("id"), county.optString("name"), provinceId, cityId));
                    }
                }
            }
        }
        return result;
    }

    private synchronized JSONArray load() {
        if (provinces == null) {
            InputStream in = null;
            try {
                in = context.getAssets().open(ASSET);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                // read returns -1 at the end of the stream; the loop copies chunks of up to 4096
                // bytes.
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                // The whole asset is decoded as UTF-8 before it is parsed.
                provinces = new JSONArray(out.toString("UTF-8"));
            } catch (IOException | JSONException e) {
                // Both read and parse failures are only logged, leaving provinces null.
                Log.e("AddressJsonData", "area data not readable", e);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        return provinces;
    }
}
