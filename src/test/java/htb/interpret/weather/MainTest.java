/*
 * Runs Main end to end on files in a per-test temporary folder and compares the overlay text it
 * writes. Each test builds input JSON, often through the reading helper. It passes that JSON to
 * run, which writes the input file, calls Main.main with the input and output paths, and reads the
 * output back. The cases cover a fresh reading, a stale reading, a missing file and an unparsable
 * date.
 */
package htb.interpret.weather;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.ZonedDateTime;

import static org.junit.Assert.assertEquals;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs Main on the given JSON (null for no input file) and returns the overlay written.
     */
    private String run(String json) throws Exception {
        // The fixed names are safe to reuse because the rule gives every test a new empty folder.
        File input = new File(folder.getRoot(), "weather.json");
        File output = new File(folder.getRoot(), "overlay.txt");
        if (json != null) {
            Files.write(input.toPath(), json.getBytes(StandardCharsets.UTF_8));
        }
        // Main must create the output file even when input is missing or bad, or readAllBytes
        // below throws.
        Main.main(new String[]{input.getPath(), output.getPath()});
        return new String(Files.readAllBytes(output.toPath()), StandardCharsets.UTF_8);
    }

    private String reading(ZonedDateTime dateTime) {
        // ZonedDateTime.toString gives the ISO form that Weather.setDateTime parses; "source" has
        // no matching setter in Weather.
        return "{\"dateTime\":\"" + dateTime + "\",\"temperature\":7.6,\"humidity\":81.4,\"source\":\"x\","
                + "\"wind\":{\"speed\":12.4,\"gust\":19.5,\"direction\":90,\"unit\":\"km/h\"}}";
    }

    @Test
    public void currentReadingIsShown() throws Exception {
        ZonedDateTime dateTime = ZonedDateTime.now().minusMinutes(5);
        // Expected numbers are the JSON values rounded: 12.4 to 12, 19.5 to 20, 7.6 to 8, 81.4 to
        // 81.
        assertEquals("Weather (15 minute averages at " + dateTime + ")\n"
                + "Wind 12 gusting 20 km/h from the East, temperature 8C, humidity 81%" + System.lineSeparator(),
                run(reading(dateTime)));
    }

    @Test
    public void oldReadingIsOutOfDate() throws Exception {
        // Three hours old takes the out-of-date branch, while five minutes old above does not.
        ZonedDateTime dateTime = ZonedDateTime.now().minusHours(3);
        assertEquals("Weather data is out of date " + dateTime + System.lineSeparator(), run(reading(dateTime)));
    }

    @Test
    public void missingInputIsNotAvailable() throws Exception {
        assertEquals("Weather data not available" + System.lineSeparator(), run(null));
    }

    @Test
    public void unreadableInputWritesEmptyLine() throws Exception {
        // "yesterday" fails ZonedDateTime.parse, and the result is just a line separator.
        assertEquals(System.lineSeparator(), run("{\"dateTime\":\"yesterday\"}"));
    }
}
