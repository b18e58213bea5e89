// Stand-in for the PAG animation library (not served): a font registered from the assets, named by its file.
package org.libpag;

import android.content.res.AssetManager;

public class PAGFont {
    public String fontFamily = "";
    public String fontStyle = "";

    public static PAGFont RegisterFont(AssetManager assets, String fileName) {
        PAGFont font = new PAGFont();
        String name = fileName == null ? "" : fileName.substring(fileName.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        int dash = base.indexOf('-');
        font.fontFamily = dash > 0 ? base.substring(0, dash) : base;
        font.fontStyle = dash > 0 ? base.substring(dash + 1) : "Regular";
        return font;
    }
}
