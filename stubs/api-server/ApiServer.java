/*
 * Stand-in for the app's API server (callafen.ashx), which can't be had here. Start it with a
 * port, from the project's folder, with the app's Moshi on the class path (start.sh does this):
 * java -cp MOSHI_CLASSPATH stubs/api-server/ApiServer.java 8089
 * It answers each action the app sends, reading and writing the JSON fields the app's request and
 * response models name: departing airports (categories), users stored in memory (new_user,
 * update_categories, update_preference), deals from deals.json beside it with dates set relative
 * to today (current_deals_by_category), and app metadata and feedback, which it prints. Images
 * under /images/ are plain placeholders it draws itself: one solid square, coloured by name.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Each request to the API path has its query decoded into a map and its body read as a JSON
 * object, or an empty map when the body is blank, and the action parameter picks the branch; an
 * unknown action gets 400. keep creates a user with sound, notifications and expired deals
 * switched on when the id is new, while user demands an existing one and throws NoSuchUser, which
 * becomes a 404. A deal matches when any of its categories equals a requested one, ignoring case,
 * and its date is the current UTC time minus days_ago. send marks a reply as JSON when it starts
 * with a brace and as plain text otherwise, and image turns the name's hash into a hue, so a given
 * name always gets the same colour.
 */
public class ApiServer {
  static final List<String> AIRPORTS = List.of("Melbourne", "Sydney", "Brisbane", "Adelaide",
      "Gold Coast", "Darwin", "Perth", "Hobart", "Canberra", "Townsville", "Cairns");
  static final DateTimeFormatter DEAL_DATE = DateTimeFormatter.ofPattern("EEE, d MMM yyyy H:m:s Z", Locale.ENGLISH);

  static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class).serializeNulls();

  static final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
  static List<Object> deals;

  public static void main(String[] args) throws IOException {
    int port = Integer.parseInt(args.length > 0 ? args[0] : "8089");
    deals = (List<Object>) JSON.fromJson(Files.readString(Path.of("stubs/api-server/deals.json")));
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/callafen.ashx", ApiServer::api);
    server.createContext("/images/", ApiServer::image);
    server.start();
    System.out.println("API server on http://127.0.0.1:" + port + "/");
  }

  static void api(HttpExchange exchange) throws IOException {
    Map<String, String> query = new LinkedHashMap<>();
    String rawQuery = exchange.getRequestURI().getRawQuery();
    for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
      String[] kv = pair.split("=", 2);
      query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
    }
    String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    Map<String, Object> body = text.isBlank() ? Map.of() : (Map<String, Object>) JSON.fromJson(text);
    String action = query.getOrDefault("action", "");
    String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
    try {
      switch (action) {
        case "categories": {
          List<Object> categories = new ArrayList<>();
          for (String name : AIRPORTS) {
            categories.add(map("name", name, "categories_image_url", host + "/images/" + name.toLowerCase(Locale.ROOT).replace(' ', '-') + ".png"));
          }
          send(exchange, 200, JSON.toJson(map("categories", categories)));
          break;
        }
        case "new_user": {
          Map<String, Object> user = keep(body);
          user.put("categories", body.getOrDefault("categories", List.of()));
          send(exchange, 200, JSON.toJson(map("categories", user.get("categories"), "enable_deal_sound", user.get("enable_deal_sound"),
              "enable_notifications", user.get("enable_notifications"), "show_expired_deals", user.get("show_expired_deals"))));
          break;
        }
        case "current_deals_by_category": {
          List<Object> wanted = new ArrayList<>();
          for (Object name : (List<Object>) body.getOrDefault("categories", List.of())) {
            wanted.add(String.valueOf(name).toLowerCase(Locale.ROOT));
          }
          List<Object> result = new ArrayList<>();
          for (Object item : deals) {
            Map<String, Object> deal = (Map<String, Object>) item;
            boolean tagged = false;
            for (Object category : (List<Object>) deal.get("categories")) {
              tagged |= wanted.contains(String.valueOf(category).toLowerCase(Locale.ROOT));
            }
            if (tagged) {
              ZonedDateTime date = ZonedDateTime.now(ZoneOffset.UTC).minusDays(((Number) deal.get("days_ago")).longValue());
              result.add(map("title", deal.get("title"), "overlay_description", deal.get("overlay_description"), "url", deal.get("url"),
                  "image_url", host + "/images/" + deal.get("image") + ".png", "date", DEAL_DATE.format(date),
                  "is_expired", deal.get("is_expired"), "categories", deal.get("categories")));
            }
          }
          send(exchange, 200, JSON.toJson(map("deals", result)));
          break;
        }
        case "update_categories": {
          // The app sends this for a push user id before new_user has registered it: keep that user.
          Map<String, Object> user = keep(body);
          user.put("categories", body.getOrDefault("categories", List.of()));
          send(exchange, 200, JSON.toJson(map("categories", user.get("categories"))));
          break;
        }
        case "update_preference": {
          Map<String, Object> user = user(body);
          for (String key : List.of("enable_deal_sound", "enable_notifications")) {
            if (body.get(key) != null) {
              user.put(key, body.get(key));
            }
          }
          Object resume = body.get("resume_send_notifications_on");
          if ("unpause".equals(resume)) {
            user.remove("resume_send_notifications_on");
          } else if (resume != null) {
            user.put("resume_send_notifications_on", resume);
          }
          send(exchange, 200, JSON.toJson(map("enable_deal_sound", user.get("enable_deal_sound"), "enable_notifications", user.get("enable_notifications"),
              "resume_send_notifications_on", user.get("resume_send_notifications_on"))));
          break;
        }
        case "update_app":
        case "feedback":
          System.out.println(action + ": " + text);
          send(exchange, 200, "OK");
          break;
        default:
          send(exchange, 400, "Unknown action '" + action + "'");
      }
    } catch (NoSuchUser e) {
      send(exchange, 404, "Unknown user '" + e.getMessage() + "'");
    }
  }

  static Map<String, Object> keep(Map<String, Object> body) {
    return users.computeIfAbsent(string(body, "user_id"), id -> new ConcurrentHashMap<>(
        map("enable_deal_sound", true, "enable_notifications", true, "show_expired_deals", true)));
  }

  static Map<String, Object> user(Map<String, Object> body) throws NoSuchUser {
    Map<String, Object> user = users.get(string(body, "user_id"));
    if (user == null) {
      throw new NoSuchUser(string(body, "user_id"));
    }
    return user;
  }

  static void image(HttpExchange exchange) throws IOException {
    String name = exchange.getRequestURI().getPath().substring("/images/".length());
    BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
    Color color = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.55f, 0.8f);
    for (int y = 0; y < image.getHeight(); y++) {
      for (int x = 0; x < image.getWidth(); x++) {
        image.setRGB(x, y, color.getRGB());
      }
    }
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    ImageIO.write(image, "png", png);
    exchange.getResponseHeaders().set("Content-Type", "image/png");
    exchange.sendResponseHeaders(200, png.size());
    try (OutputStream out = exchange.getResponseBody()) {
      png.writeTo(out);
    }
  }

  static void send(HttpExchange exchange, int status, String text) throws IOException {
    byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", text.startsWith("{") ? "application/json" : "text/plain");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  static String string(Map<String, Object> body, String key) {
    return String.valueOf(body.get(key));
  }

  static Map<String, Object> map(Object... keyValues) {
    Map<String, Object> map = new LinkedHashMap<>();
    for (int i = 0; i < keyValues.length; i += 2) {
      map.put((String) keyValues[i], keyValues[i + 1]);
    }
    return map;
  }

  static class NoSuchUser extends Exception {
    NoSuchUser(String id) {
      super(id);
    }
  }
}
