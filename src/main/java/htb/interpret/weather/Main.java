/*
 * Reads a JSON weather file given on the command line and writes a one- or two-line text overlay
 * to a second file. Jackson maps the JSON onto a Weather object, ignoring properties it does not
 * know. The overlay shows rounded wind, temperature and humidity only when the reading's timestamp
 * lies within 20 minutes of now. Otherwise it holds a staleness message, or a "not available"
 * message when the input file is absent.
 */
package htb.interpret.weather;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import htb.interpret.weather.model.Weather;
import htb.interpret.weather.model.Wind;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Main {

    /**
     * Both the input path and the output path are required; with fewer than two arguments the
     * process exits with status -1 before any file is touched.
     */
    public static void main(String[] args) {
        if (args.length < 2) {
            System.err.println("Mandatory command line arguments are the name of the json file to interpret and the output file!");
            System.exit(-1);
        }

        Main m = new Main();
        m.writeOverlay(args[0], args[1]);
    }

    private void writeOverlay(String jsonFileName, String outputFileName) {
        // Starting empty means a failed parse, which is only logged, still writes an output file
        // containing just a line separator.
        String overlay = "";

        Path path = Paths.get(jsonFileName);

        if (Files.exists(path)) {
            ObjectMapper mapper = new ObjectMapper()
                    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            try {
                Weather weather = mapper.readValue(path.toFile(), Weather.class);
                
                ZonedDateTime now = ZonedDateTime.now();
                
                // The duration is negative when the reading lies in the past, so the check below
                // uses its absolute value; a reading 25 minutes old gives 25 minutes against the
                // 20-minute limit and takes the out-of-date branch.
                Duration duration = Duration.between(now, weather.getDateTime());
                
                Duration maxDifference = Duration.ofMinutes(20);
                
                // If weather data is less than 20 minutes different to now display it
                if (maxDifference.compareTo(duration.abs()) > 0) {
                    Wind wind = weather.getWind();

                    // The newline after the heading splits the overlay into two lines in the
                    // output file.
                    overlay = overlay.concat("Weather (15 minute averages at " + weather.getDateTime() + ")\n"
                            + "Wind " + wind.getSpeedRounded() + " gusting " + wind.getGustRounded() + " " + wind.getUnit() + " from the " + wind.getDirectionCardinal());
                    overlay = overlay.concat(", temperature " + weather.getTemperatureRounded() + "C, humidity " + weather.getHumidityRounded() + "%");
                } else {
                    overlay = "Weather data is out of date " + weather.getDateTime();
                }

            } catch (IOException ex) {
                Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
            }
        } else {
            overlay = "Weather data not available";
        }

        // Files.write appends a line separator after each list element, so the single overlay
        // string ends with one.
        List<String> lines = Arrays.asList(overlay);
        Path outputPath = Paths.get(outputFileName);

        try {
            Files.write(outputPath, lines, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
