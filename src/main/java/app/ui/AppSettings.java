package app.ui;

import java.util.ArrayList;

import model.ComponentItem;

/**
 * Global state shared across screens, such as the unit system and the current project name.
 */
public abstract class AppSettings {
    /**
     * Mutable statics: every screen reads and overwrites the same values.
     */
    public static String unitSystem = "Metric";
    public static double factor = 0.0;
    public static String projectName = "";
    public static final ArrayList<ComponentItem> entries = new ArrayList<>();

}
