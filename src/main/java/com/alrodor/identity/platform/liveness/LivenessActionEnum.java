/*
 * Maps each liveness action to a two-digit code, a constant key and a Chinese description, with
 * reverse lookups by code or key. The lookups use two static maps filled once when the class
 * loads. parseConfig turns a comma-separated code string into an ordered list of actions through
 * those lookups.
 */
package com.alrodor.identity.platform.liveness;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活体检测动作枚举
 */
public enum LivenessActionEnum {
    
    BLINK("01", "faceBlinkLiveness", "眨眼"),
    OPEN_MOUTH("02", "OpenMouthLiveness", "张嘴"),
    SHAKE_HEAD_LEFT("03", "shakeHeadLeftLiveness", "左摇头"),
    SHAKE_HEAD_RIGHT("04", "shakeHeadRightLiveness", "右摇头"),
    FACE_FAR_AWAY("05", "faceFarAwayLiveness", "离远"),
    FACE_CLOSE_AWAY("06", "faceCloseAwayLiveness", "离近"),
    PHOTINUS("07", "PhotinusLiveness", "炫彩活体");
    
    private final String code;
    private final String constantKey;
    private final String description;
    
    /**
     * Filled only by the static block below, so both maps hold exactly one entry per constant and
     * are never changed afterwards.
     */
    private static final Map<String, LivenessActionEnum> CODE_MAP = new HashMap<>();
    private static final Map<String, LivenessActionEnum> KEY_MAP = new HashMap<>();
    
    static {
        // Enum constants are built before this static block runs, so values() already lists all
        // seven actions. Every code and key is distinct, so no entry overwrites another.
        for (LivenessActionEnum action : values()) {
            CODE_MAP.put(action.code, action);
            KEY_MAP.put(action.constantKey, action);
        }
    }
    
    LivenessActionEnum(String code, String constantKey, String description) {
        this.code = code;
        this.constantKey = constantKey;
        this.description = description;
    }
    
    public String getCode() {
        return code;
    }
    
    public String getConstantKey() {
        return constantKey;
    }
    
    public String getDescription() {
        return description;
    }
    
    /**
     * Returns null for a null or unknown code.
     */
    public static LivenessActionEnum fromCode(String code) {
        return CODE_MAP.get(code);
    }
    
    /**
     * Keys match exactly and are case-sensitive; an unknown key gives null.
     */
    public static LivenessActionEnum fromKey(String constantKey) {
        return KEY_MAP.get(constantKey);
    }
    
    /**
     * 将逗号分隔的编码字符串转换为枚举列表
     * @param configString 配置字符串，如 "01,03,05"
     * @return 对应的枚举列表
     */
    public static List<LivenessActionEnum> parseConfig(String configString) {
        if (configString == null || configString.trim().isEmpty()) {
            return Collections.emptyList();
        }
        
        List<LivenessActionEnum> result = new ArrayList<>();
        String[] codes = configString.split(",");
        
        // Blank pieces and unknown codes are skipped without error, and duplicates and input order
        // are kept. For example, " 01, ,99,01" gives [BLINK, BLINK].
        for (String code : codes) {
            String trimmedCode = code.trim();
            if (!trimmedCode.isEmpty()) {
                LivenessActionEnum action = fromCode(trimmedCode);
                if (action != null) {
                    result.add(action);
                }
            }
        }
        
        return result;
    }
    
    /**
     * 所有支持的动作（不可修改的列表）
     */
    public static List<LivenessActionEnum> getAllActions() {
        // Lists the actions in declaration order, BLINK through PHOTINUS.
        return Collections.unmodifiableList(Arrays.asList(values()));
    }
}
