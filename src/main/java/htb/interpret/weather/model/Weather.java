/*
 * Holds one weather reading filled in through setters, parsing the time from text and returning
 * temperature and humidity rounded to whole numbers.
 */
package htb.interpret.weather.model;

import java.time.ZonedDateTime;

public class Weather {
    private ZonedDateTime dateTime;
    private double temperature;
    private double humidity;
    private Wind wind;

    public ZonedDateTime getDateTime() {
        return dateTime;
    }

    /**
     * @param dateTime ISO-8601 date and time with an offset, e.g. 2026-12-17T21:45:00Z
     */
    public void setDateTime(String dateTime) {
        // ZonedDateTime.parse needs ISO text with an offset and throws DateTimeParseException
        // otherwise (for example on "yesterday"), leaving the field unchanged.
        this.dateTime = ZonedDateTime.parse(dateTime);
    }

    public int getTemperatureRounded() {
        // Math.round rounds halves up, so 7.6 gives 8 and -7.5 gives -7.
        return (int)Math.round(temperature);
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public int getHumidityRounded() {
        return (int)Math.round(humidity);
    }

    public void setHumidity(double humidity) {
        this.humidity = humidity;
    }

    public Wind getWind() {
        return wind;
    }

    public void setWind(Wind wind) {
        this.wind = wind;
    }
}
