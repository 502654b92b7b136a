/*
 * Holds wind readings as a bean whose setters Jackson fills. It adds getters that round speed and
 * gust to whole numbers and name the wind direction as one of sixteen compass points.
 */
package htb.interpret.weather.model;

import java.util.HashMap;
import java.util.Map;

public class Wind {
    private double speed;
    private double gust;
    private int direction;
    private String unit;

    /**
     * Keys run from 1 to 17, and 17 repeats North so that bearings just below 360 wrap back to
     * North.
     */
    private final static Map<Integer, String> sectors = new HashMap<>();

    static {
        sectors.put(1, "North");
        sectors.put(2, "North North East");
        sectors.put(3, "North East");
        sectors.put(4, "East North East");
        sectors.put(5, "East");
        sectors.put(6, "East South East");
        sectors.put(7, "South East");
        sectors.put(8, "South South East");
        sectors.put(9, "South");
        sectors.put(10, "South South West");
        sectors.put(11, "South West");
        sectors.put(12, "West South West");
        sectors.put(13, "West");
        sectors.put(14, "West North West");
        sectors.put(15, "North West");
        sectors.put(16, "North North West");
        sectors.put(17, "North");
    }

    public double getSpeed() {
        return speed;
    }
    
    public int getSpeedRounded() {
        // Math.round rounds halves upward, so 12.5 becomes 13 and 12.4 becomes 12.
        return (int)Math.round(speed);
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public double getGust() {
        return gust;
    }
    
    public int getGustRounded() {
        return (int)Math.round(gust);
    }

    public void setGust(double gust) {
        this.gust = gust;
    }

    public int getDirection() {
        return direction;
    }

    public String getDirectionCardinal() {
        return degreesToCardinal(direction);
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public String toString() {
        return "Wind{" + "speed=" + speed + ", gust=" + gust + ", direction=" + direction + ", unit=" + unit + '}';
    }

    /**
     * Uses cardinal directions to label the sectors, North is 360 degrees.
     * @param degrees 0 to 360, north is 0 or 360
     * @return the cardinal direction
     */
    private String degreesToCardinal(int degrees) {
        // The 22.5-degree step splits the circle into 16 sectors centred on the compass points,
        // and adding 1 matches the map's 1-based keys. For example, 10 degrees gives round(0.44) +
        // 1 = 1 (North), 90 gives 4 + 1 = 5 (East), and 350 gives round(15.56) + 1 = 17 (North). A
        // bearing whose index falls outside 1 to 17 has no key, so get returns null.
        int index = (int) Math.round(degrees / 22.5) + 1;

        return sectors.get(index);
    }

}
