// Stand-in backend (part of the local stand-in of the app's server): the outside services the app shows in its
// lists, which can't be had: the ad server of its ad rows (JSON ad serving, answered from ads.json) and the static
// map images of its location rows (a plain drawn map of the requested size with the requested pin) and the style of
// the interactive map (a plain background).
package standin.backend;

import standin.backend.Backend.Fail;
import standin.backend.Backend.Raw;
import standin.backend.Backend.Req;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static standin.backend.Models.list;
import static standin.backend.Models.map;
import static standin.backend.Models.maps;

final class AdsAndMaps {

    private final Backend b;
    private final Map<String, Object> ads;

    AdsAndMaps(Backend b) throws IOException {
        this.b = b;
        try (InputStream in = AdsAndMaps.class.getResourceAsStream("/standin/backend/ads.json")) {
            if (in == null) {
                throw new IOException("/standin/backend/ads.json is not on the class path");
            }
            ads = Json.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    void routes() {
        b.route("GET /adserve", this::serve);
        b.route("GET /styles/v1/mapbox", this::staticMap);
    }

    /** /adserve/;setID=<zone>;type=json[;kw=a,b]: the first ad of the zone whose keywords (if any) were asked for. */
    private Object serve(Req r) {
        Map<String, String> p = new LinkedHashMap<>();
        for (String part : r.path.substring("/adserve/".length()).split(";")) {
            int i = part.indexOf('=');
            if (i > 0) {
                p.put(part.substring(0, i), part.substring(i + 1));
            }
        }
        List<String> kw = p.get("kw") == null ? List.of() : Arrays.asList(p.get("kw").split(","));
        String zone = p.get("setID");
        for (Map<String, Object> ad : maps(map(ads, "zones"), zone)) {
            List<Object> wanted = list(ad, "keywords");
            if (wanted.isEmpty() || wanted.stream().anyMatch(kw::contains)) {
                Map<String, Object> placement = new LinkedHashMap<>(ad);
                placement.remove("keywords");
                placement.put("height", String.valueOf(ad.get("height")));
                return answer("SUCCESS", Map.of("placement_1", placement));
            }
        }
        return answer("NO_ADS", Map.of());
    }

    private static Map<String, Object> answer(String status, Map<String, Object> placements) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("placements", placements);
        return m;
    }

    /** /styles/v1/mapbox/<style>/static[/pin-..(lon,lat)]/<lon>,<lat>,<zoom>/<w>x<h>[@2x] as a PNG. */
    private Object staticMap(Req r) throws IOException {
        String[] s = r.path.split("/");
        if (s.length == 5) {
            // /styles/v1/mapbox/<style>: the style of the interactive map, a plain background without tiles.
            return Map.of("version", 8, "name", s[4], "sources", Map.of(), "layers", List.of(Map.of("id", "background",
                    "type", "background", "paint", Map.of("background-color", s[4].startsWith("satellite") ? "#3B5B3A" : "#EFE9E1"))));
        }
        String size = s[s.length - 1];
        boolean retina = size.endsWith("@2x");
        String[] wh = size.replace("@2x", "").split("x");
        if (s.length < 8 || wh.length != 2) {
            throw new Fail(422, Models.error("Kartengröße fehlt"));
        }
        int scale = retina ? 2 : 1;
        // No cap on width or height here, while Mapbox rejects sizes above 1280.
        int w = Integer.parseInt(wh[0]) * scale;
        int h = Integer.parseInt(wh[1]) * scale;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(s[4].startsWith("satellite") ? new Color(0x3B5B3A) : new Color(0xEFE9E1));
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(0xC8C2B8));
        for (int x = 0; x < w; x += 40 * scale) {
            g.drawLine(x, 0, x, h);
        }
        for (int y = 0; y < h; y += 40 * scale) {
            g.drawLine(0, y, w, y);
        }
        // The pin goes to the image centre whatever its coordinates, and lon, lat and zoom are
        // ignored, while Mapbox draws a real map with the pin at its given point.
        if (s[6].startsWith("pin-")) {
            g.setColor(new Color(0x01A693));
            g.fillOval(w / 2 - 8 * scale, h / 2 - 8 * scale, 16 * scale, 16 * scale);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw("image/png", out.toByteArray());
    }
}
