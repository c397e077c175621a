// Stand-in for the app's API server (used by the start command and the tests), not the real server:
// every answer is computed from the request and the data file /standin/data.json.
package standin;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class ApiServer {
  private static final List<String> STATES = Arrays.asList("scheduled", "live", "finished");
  private static final String[] STATE_NAMES = {"Scheduled", "Live", "Finished"}, KINDS = {"All", "Home", "Away"},
      ODDS = {"hp", "cp", "ap", "fhp", "fcp", "fap"}, POS = {"CCoach", "GGoalkeeper", "DDefender", "MMidfielder", "FForward"};
  private static final Gson GSON = new GsonBuilder().serializeNulls().create();

  private final Map<String, List<JsonObject>> data = new HashMap<>(); // "teams" -> its objects; matches in start order
  private HttpServer server;
  private ExecutorService pool;
  private int videoCursor;

  private ApiServer(JsonObject json) {
    json.entrySet().forEach(e -> {
      List<JsonObject> l = new ArrayList<>();
      for (JsonElement o : e.getValue().getAsJsonArray()) l.add(o.getAsJsonObject());
      data.put(e.getKey(), l);
    });
    all("matches").sort(Comparator.comparing((JsonObject m) -> s(m, "start")).thenComparingInt(m -> i(m, "id")));
  }

  public static ApiServer start(int port) throws IOException {
    ApiServer a;
    try (Reader r = new InputStreamReader(ApiServer.class.getResourceAsStream("/standin/data.json"), UTF_8)) {
      a = new ApiServer(new JsonParser().parse(r).getAsJsonObject());
    }
    a.server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    a.pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "standin-api"); t.setDaemon(true); return t; });
    a.server.createContext("/", a::handle);
    a.server.setExecutor(a.pool);
    a.server.start();
    return a;
  }

  public int port() { return server.getAddress().getPort(); }

  public void stop() {
    server.stop(0);
    pool.shutdownNow();
  }

  public static void main(String[] args) throws Exception {
    URI u = URI.create(System.getProperty("syteto.api.url", "http://localhost:8080/"));
    System.out.println("stand-in API server on http://localhost:" + start(u.getPort() < 0 ? 80 : u.getPort()).port() + "/");
    new CountDownLatch(1).await();
  }

  void handle(HttpExchange x) throws IOException {
    try {
      String path = x.getRequestURI().getPath(), host = x.getRequestHeaders().getFirst("Host");
      InputStream in = path.matches("/img/[\\w-]+\\.png") ? ApiServer.class.getResourceAsStream("/standin" + path) : null;
      if (in != null) send(x, 200, readAll(in));
      else {
        JsonElement body = route(path, query(x.getRequestURI().getRawQuery()), "http://" + (host == null ? "localhost:" + port() : host) + "/");
        send(x, body == null ? 404 : 200, body == null ? o("code", 404, "msg", "not found") : body);
      }
    } catch (RuntimeException e) {
      send(x, 500, o("code", 500, "msg", e.toString()));
    } finally {
      x.close();
    }
  }

  static void send(HttpExchange x, int status, Object body) throws IOException {
    boolean png = body instanceof byte[];
    byte[] b = png ? (byte[]) body : GSON.toJson((JsonElement) body).getBytes(UTF_8);
    x.getResponseHeaders().set("Content-Type", png ? "image/png" : "application/json; charset=utf-8");
    x.sendResponseHeaders(status, b.length);
    x.getResponseBody().write(b);
  }

  static byte[] readAll(InputStream in) throws IOException {
    try (InputStream i = in) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] b = new byte[4096];
      for (int n; (n = i.read(b)) > 0; ) out.write(b, 0, n);
      return out.toByteArray();
    }
  }

  static Map<String, String> query(String raw) throws UnsupportedEncodingException {
    Map<String, String> q = new HashMap<>();
    if (raw != null) for (String kv : raw.split("&")) {
      String[] p = kv.split("=", 2);
      q.put(URLDecoder.decode(p[0], "UTF-8"), p.length < 2 ? "" : URLDecoder.decode(p[1], "UTF-8"));
    }
    return q;
  }

  static int num(Map<String, String> q, String k, int def) {
    try {
      return Integer.parseInt(q.get(k).trim());
    } catch (RuntimeException e) {
      return def;
    }
  }

  JsonElement route(String path, Map<String, String> q, String h) {
    String[] seg = path.split("/");
    JsonArray d = new JsonArray(), odd = new JsonArray();
    if (seg.length == 3 && seg[1].matches("match|odds")) {
      int st = Arrays.asList("schedule", "live", "result").indexOf(seg[2]), lg = num(q, "leagueId", -1);
      boolean odds = seg[1].equals("odds");
      List<JsonObject> sel = new ArrayList<>();
      for (JsonObject m : all("matches")) if (state(m) == st && (!odds || lg < 0 || i(m, "league") == lg)) sel.add(m);
      if (st == 2) Collections.reverse(sel);
      long size = Math.max(1, num(q, "pageSize", 20)), from = Math.min(sel.size(), (Math.max(1, num(q, "pageIndex", 1)) - 1) * size);
      int to = (int) Math.min(sel.size(), from + size);
      for (JsonObject m : sel.subList((int) from, to)) d.add(odds ? oddsItem(m) : matchItem(m, h));
      return st < 0 ? null : odds ? o("code", 0, "Data", d) : o("code", 0, "IsHasNextPage", to < sel.size(), "Data", d);
    }
    JsonObject m = get("matches", num(q, "matchId", -1)), t = get("teams", num(q, "teamId", -1));
    switch (path) {
      case "/statisticTable":
        int lg = num(q, "leagueId", -1);
        if (get("leagues", lg) != null && num(q, "pageIndex", 1) <= 1) for (Row r : table(lg, 0)) d.add(row(r, 0, h));
        return o("code", 0, "Data", d);
      case "/teamInfo": return o("code", 0, "Data", t == null ? JsonNull.INSTANCE : teamInfo(t, h));
      case "/teamPlayer":
        for (String pos : POS) {
          JsonArray list = new JsonArray();
          for (JsonObject p : all("players"))
            if (t != null && i(p, "team") == i(t, "id") && pos.startsWith(s(p, "pos")))
              list.add(o("playerId", i(p, "id"), "playerName", s(p, "name"), "no", s(p, "no"),
                  "goal", p.has("goals") ? i(p, "goals") : 0, "playerImg", img(h, p, "photo")));
          if (list.size() > 0) d.add(o("order", d.size() + 1, "postion", pos.substring(1), "p", pos.substring(0, 1), "playList", list));
        }
        return o("code", 0, "Data", d);
      case "/shortVideo":
        List<JsonObject> vs = all("videos");
        for (int n = 0; n < 6 && !vs.isEmpty(); n++) {
          JsonObject v;
          synchronized (this) {
            v = vs.get(videoCursor);
            videoCursor = (videoCursor + 1) % vs.size();
          }
          int w = i(v, "width"), ht = i(v, "height");
          d.add(o("id", s(v, "id"), "video_channel_id", s(v, "channel"), "uniq_id", 9000 + i(v, "id"), "status", 1, "likes", i(v, "likes"),
              "media_info", o("title", s(v, "title"), "videos", o("standard_resolution", o("url", s(v, "url"), "width", w, "height", ht)),
                  "images", o("standard_resolution", o("url", img(h, v, "cover"), "width", w, "height", ht)))));
        }
        return o("ret", 0, "data", o("videos", d));
      case "/matchJiFen":
        if (m != null) for (String side : new String[]{"home", "away"}) {
          int id = i(m, side);
          JsonArray list = new JsonArray();
          for (int k = 0; k < 3; k++) for (Row r : table(i(m, "league"), k)) if (r.team == id) list.add(row(r, k + 1, h));
          d.add(o("teamName", teamName(id), "teamImg", logo(h, id), "list", list));
        }
        return o("code", 0, "Data", d);
      case "/matchAllOdds":
        if (m != null) for (int c : bookmakers(m)) {
          String name = s(get("companies", c), "name");
          d.add(o("id", c, "name", name));
          odd.add(o(names(odds(o("fmatchrid", i(m, "id"), "companyId", c, "company", name), m, c), m), "fstartdateShortStr", s(m, "start").substring(5)));
        }
        return o("code", 0, "Data", o("company", d, "odd", odd));
      default: return null;
    }
  }

  JsonObject matchItem(JsonObject m, String h) {
    int st = state(m), hid = i(m, "home"), aid = i(m, "away");
    String start = s(m, "start");
    List<Integer> cs = bookmakers(m);
    JsonObject od = cs.isEmpty() ? null : odds(new JsonObject(), m, cs.get(0)); // first bookmaker's current odds
    return o("fmatchrid", i(m, "id"), "fleaguerid", i(m, "league"), "fleaguename", leagueName(m),
        "fstartdate", start, "fstartdateStr", start, "fstartdateShortStr", start.substring(5),
        "fstateid", st, "fstatename", STATE_NAMES[st], "fteamhrid", hid, "fteamhname", teamName(hid),
        "fteamarid", aid, "fteamaname", teamName(aid), "fhscore", score(m, "hs"), "fascore", score(m, "as"),
        "currentTime", st == 1 ? i(m, "minute") : st == 2 ? 90 : 0, "fconcededRemark", s(m, "handicap"),
        "fhp", od == null ? null : od.get("fhp").getAsDouble(), "fap", od == null ? null : od.get("fap").getAsDouble(),
        "hRank", "" + rank(hid), "aRank", "" + rank(aid), "hTeamImg", logo(h, hid), "aTeamImg", logo(h, aid));
  }

  JsonObject names(JsonObject e, JsonObject m) {
    return o(e, "fteamhname", teamName(i(m, "home")), "fteamaname", teamName(i(m, "away")), "fleaguename", leagueName(m), "fstartdateStr", s(m, "start"));
  }

  JsonObject oddsItem(JsonObject m) {
    JsonArray list = new JsonArray();
    for (int c : bookmakers(m)) list.add(odds(o("id", c, "name", s(get("companies", c), "name")), m, c));
    return o(names(o("fmatchrid", i(m, "id")), m), "fstyle", leagueName(m), "hscore", score(m, "hs"), "ascore", score(m, "as"), "oddslist", list);
  }

  JsonObject teamInfo(JsonObject t, String h) {
    int id = i(t, "id");
    TreeMap<String, JsonArray> months = new TreeMap<>();
    for (JsonObject m : all("matches")) {
      int st = state(m), hid = i(m, "home"), aid = i(m, "away");
      String start = s(m, "start");
      if (hid == id || aid == id) months.computeIfAbsent(start.substring(0, 7), k -> new JsonArray()).add(o(
          "leagueId", i(m, "league"), "leagueName", leagueName(m), "matchId", i(m, "id"), "status", STATE_NAMES[st],
          "matchStartTime", start.substring(11), "matchDate", start.substring(0, 10),
          "hTeamId", hid, "hTeamName", teamName(hid), "hTeamImg", logo(h, hid),
          "aTeamId", aid, "aTeamName", teamName(aid), "aTeamImg", logo(h, aid),
          "matchScore", st == 0 ? JsonNull.INSTANCE : s(m, "hs") + "-" + s(m, "as")));
    }
    JsonArray schedule = new JsonArray();
    months.forEach((k, v) -> schedule.add(o("month", k, "scheduleList", v)));
    return o("teamId", id, "teamName", s(t, "name"), "teamImg", logo(h, id), "leagueId", i(t, "league"), "leagueName", leagueName(t),
        "rank", rank(id), "city", s(t, "city"), "teacher", s(t, "coach"), "schedule", schedule);
  }

  static final class Row {
    int team, rank, n, w, d, l, gf, ga;

    void add(int f, int a) {
      n++;
      gf += f;
      ga += a;
      if (f > a) w++; else if (f == a) d++; else l++;
    }
  }

  // league table from the finished matches; kind 0: all, 1: home matches only, 2: away matches only
  List<Row> table(int league, int kind) {
    Map<Integer, Row> rows = new LinkedHashMap<>();
    for (JsonObject t : all("teams")) if (i(t, "league") == league) rows.computeIfAbsent(i(t, "id"), id -> new Row()).team = i(t, "id");
    for (JsonObject m : all("matches")) {
      if (i(m, "league") != league || state(m) != 2) continue;
      Row hr = rows.get(i(m, "home")), ar = rows.get(i(m, "away"));
      if (kind != 2 && hr != null) hr.add(i(m, "hs"), i(m, "as"));
      if (kind != 1 && ar != null) ar.add(i(m, "as"), i(m, "hs"));
    }
    List<Row> r = new ArrayList<>(rows.values());
    r.sort(Comparator.comparingInt((Row x) -> -3 * x.w - x.d).thenComparingInt(x -> x.ga - x.gf)
        .thenComparingInt(x -> -x.gf).thenComparing(x -> teamName(x.team)));
    for (int k = 0; k < r.size(); k++) r.get(k).rank = k + 1;
    return r;
  }

  int rank(int team) {
    JsonObject t = get("teams", team);
    if (t != null) for (Row r : table(i(t, "league"), 0)) if (r.team == team) return r.rank;
    return 0;
  }

  // kind 0: named after the team (league table); 1..3: "All"/"Home"/"Away" (match standings)
  JsonObject row(Row r, int kind, String h) {
    JsonObject t = get("teams", r.team);
    return o("teamId", r.team, "teamName", s(t, "name"), "teamImg", logo(h, r.team), "name", kind == 0 ? s(t, "name") : KINDS[kind - 1],
        "leagueId", i(t, "league"), "leagueName", leagueName(t), "matchCount", r.n, "winCount", r.w, "drawCount", r.d,
        "lostCount", r.l, "goal", r.gf, "fumble", r.ga, "goalDifferenc", r.gf - r.ga, "score", 3 * r.w + r.d, "rank", r.rank,
        "winRate", round(100.0 * r.w / r.n, 10), "drawRate", round(100.0 * r.d / r.n, 10), "lostRate", round(100.0 * r.l / r.n, 10),
        "avgGoal", round(1.0 * r.gf / r.n, 100), "avgFumble", round(1.0 * r.ga / r.n, 100));
  }

  static double round(double v, int scale) { return Double.isNaN(v) ? 0.0 : Math.round(v * scale) / (double) scale; }

  List<Integer> bookmakers(JsonObject m) {
    List<Integer> r = new ArrayList<>();
    for (JsonObject c : all("companies")) if (c.getAsJsonArray("matches").contains(m.get("id"))) r.add(i(c, "id"));
    return r;
  }

  // adds company c's odds for match m, derived from the ids: opening home/draw/away, then current ones
  static JsonObject odds(JsonObject e, JsonObject match, int c) {
    int m = i(match, "id");
    double h = 1.5 + (m * 7 + c * 3) % 20 / 10.0, d = 2.9 + (m + c) % 7 / 10.0, a = 1.6 + (m * 11 + c * 5) % 25 / 10.0, k = ((m + c) % 5 - 2) * 0.05;
    double[] v = {h, d, a, h + k, d - k / 2, a - k};
    for (int j = 0; j < 6; j++) e.addProperty(ODDS[j], String.format(Locale.ROOT, "%.2f", v[j]));
    return e;
  }

  List<JsonObject> all(String kind) { return data.get(kind); }

  JsonObject get(String kind, int id) {
    for (JsonObject o : all(kind)) if (i(o, "id") == id) return o;
    return null;
  }

  static int state(JsonObject m) { return STATES.indexOf(s(m, "state")); }

  static Object score(JsonObject m, String k) { return state(m) == 0 ? JsonNull.INSTANCE : s(m, k); }

  String teamName(int id) { return s(get("teams", id), "name"); }

  String logo(String h, int team) { return img(h, get("teams", team), "logo"); }

  String leagueName(JsonObject withLeague) { return s(get("leagues", i(withLeague, "league")), "name"); }

  static String img(String h, JsonObject o, String k) { return s(o, k) == null ? null : h + s(o, k); }

  static int i(JsonObject o, String k) { return o.get(k).getAsInt(); }

  static String s(JsonObject o, String k) {
    JsonElement e = o == null ? null : o.get(k);
    return e == null || e.isJsonNull() ? null : e.getAsString();
  }

  // key/value pairs into a new object (or into the JsonObject given first); a Java null value is left out
  static JsonObject o(Object... kv) {
    JsonObject r = kv.length % 2 == 1 ? (JsonObject) kv[0] : new JsonObject();
    for (int k = kv.length % 2; k < kv.length; k += 2) {
      Object v = kv[k + 1];
      if (v != null) r.add((String) kv[k], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
          : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
    }
    return r;
  }
}
