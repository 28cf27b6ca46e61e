/*
 * Keeps five strings in one shared object that MainActivity reads: the title when it is created,
 * and white balance, colour effect, scene mode and ISO each time it resumes, so a mode's presets
 * must be set before that screen starts.
 */
package com.galmetec.nightvisioncamerahd.UI;

/**
 * One shared instance holding the presets of the camera mode tapped last on the start screen,
 * until MainActivity reads them.
 */
public class SingletonClass {
    private static SingletonClass instance;
    /**
     * Each stays null until its setter runs, and setting again overwrites it, so only the latest
     * values remain.
     */
    private String VisionCamera_call_type, White_Balance, Color_Effect_Mode, Scened_Mode, ISO_Value;

    /**
     * Synchronized so concurrent first calls can't create two instances; the one made here stays
     * in the static field, and every later call returns it.
     */
    public static synchronized SingletonClass getInstance() {
        if (instance == null) {
            instance = new SingletonClass();
        }
        return instance;
    }
    public void setVisionCamera_call_type(String call_type) {
        VisionCamera_call_type = call_type;
    }
    public String getVisionCamera_call_type() {
        return VisionCamera_call_type;
    }
    public void Set_White_Balance(String white_balance) {
        White_Balance = white_balance;
    }
    public String Get_White_Balance() {
        return White_Balance;
    }
    public void Set_Color_Effect_Mode(String color_effect) {
        Color_Effect_Mode = color_effect;
    }
    public String Get_Color_Effect_Mode() {
        return Color_Effect_Mode;
    }
    public void Set_Scened_Mode(String scene_mode) {
        Scened_Mode = scene_mode;
    }
    public String Get_Scened_Mode() {
        return Scened_Mode;
    }
    public void Set_ISO_Value(String iso) {
        ISO_Value = iso;
    }
    public String Get_ISO_Value() {
        return ISO_Value;
    }
}
