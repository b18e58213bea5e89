// Stand-in for the HttpModel network-diagnosis library (not served): pings a host with the system ping command.
package fairy.easy.httpmodel.util;

import fairy.easy.httpmodel.resource.ping.PingBean;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Ping {
    private static final Pattern IP = Pattern.compile("\\(([0-9a-fA-F.:]+)\\)");
    private static final Pattern FROM = Pattern.compile("[Ff]rom ([0-9a-fA-F.:]+)");
    private static final Pattern COUNTS = Pattern.compile("(\\d+) packets transmitted, (\\d+) (?:packets )?received");
    private static final Pattern LOSS = Pattern.compile("([\\d.]+%) packet loss");
    private static final Pattern RTT = Pattern.compile("= ([\\d./]+) ms");

    private final String host;

    public Ping(String host) {
        this.host = host;
    }

    /** Sends four echo requests (blocks); the counts, loss and round-trip times found. */
    public PingBean getPingInfo() {
        PingBean bean = new PingBean();
        bean.host = host;
        try {
            for (String line : run("-c", "4", "-W", "2", host)) {
                Matcher m = IP.matcher(line);
                if (bean.ip == null && m.find()) bean.ip = m.group(1);
                m = COUNTS.matcher(line);
                if (m.find()) {
                    bean.transmitted = Integer.parseInt(m.group(1));
                    bean.received = Integer.parseInt(m.group(2));
                }
                m = LOSS.matcher(line);
                if (m.find()) bean.loss = m.group(1);
                m = RTT.matcher(line);
                if (m.find()) bean.rtt = m.group(1);
            }
        } catch (Exception e) {
            bean.error = String.valueOf(e.getMessage());
        }
        return bean;
    }

    /** The address that answered one echo request sent with this time-to-live, or null (blocks). */
    public String hopAt(int ttl) throws Exception {
        for (String line : run("-c", "1", "-W", "2", "-t", String.valueOf(ttl), host)) {
            Matcher m = FROM.matcher(line);
            if (m.find()) return m.group(1);
        }
        return null;
    }

    private static List<String> run(String... args) throws Exception {
        List<String> command = new ArrayList<>();
        command.add("ping");
        for (String a : args) command.add(a);
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) lines.add(line);
        } finally {
            process.destroy();
        }
        return lines;
    }
}
