// Stand-in for Tencent's beauty kit's panel description (beauty kit UI, not served): the panel's JSON file and its category.
package com.tencent.effect.beautykit.model;

public class TEPanelDataModel {
    public final String jsonFilePath;
    public final TEUIProperty.UICategory category;

    public TEPanelDataModel(String jsonFilePath, TEUIProperty.UICategory category) {
        this.jsonFilePath = jsonFilePath;
        this.category = category;
    }
}
