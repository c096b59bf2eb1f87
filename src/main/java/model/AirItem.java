/*
 * An immutable copy of one air table row: id is its _id, and position, heatFlow and season keep
 * the row's text columns as strings.
 */
package model;

/**
 * An air film or air space with its fixed R value in m²•K/W.
 */
public final class AirItem {
    public final int id;
    public final String name;
    public final String position;
    public final String heatFlow;
    public final String season;
    public final float rValue;

    public AirItem(int id, String name, String position, String heatFlow, String season, float rValue) {
        this.id = id;
        this.name = name;
        this.position = position;
        this.heatFlow = heatFlow;
        this.season = season;
        this.rValue = rValue;
    }
}
