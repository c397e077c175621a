// Stand-in for the app's API server (used by the start command and the tests), not the real server:
// every answer is computed from the request and the data file /standin/data.json, and carries only
// the fields that the app reads.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {

    /**
     * A match's state in the data and the list path that shows it, at the same index.
     */
    private static final List<String> STATES = Arrays.asList("scheduled", "live", "finished");
    private static final List<String> LIST_PATHS = Arrays.asList("schedule", "live", "result");
    private static final int SCHEDULED = 0;
    private static final int LIVE = 1;
    private static final int FINISHED = 2;

    /**
     * The kinds of a table, by index: every match, home matches only, away matches only.
     */
    private static final String[] TABLE_KINDS = {"All", "Home", "Away"};
    private static final int HOME_ONLY = 1;
    private static final int AWAY_ONLY = 2;

    /**
     * Squad positions in the order shown; a player's pos in the data is the first letter.
     */
    private static final String[] POSITIONS = {"Coach", "Goalkeeper", "Defender", "Midfielder", "Forward"};

    /**
     * Opening home, draw and away odds, then the current ones.
     */
    private static final String[] ODDS = {"hp", "cp", "ap", "fhp", "fcp", "fap"};

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /**
     * The data's records by kind ("leagues", "teams", ...); the matches in start order.
     */
    private final Map<String, List<JsonObject>> recordsByKind = new HashMap<>();
    private HttpServer server;
    private ExecutorService pool;
    /**
     * The next video to hand out; after the last one the videos start over.
     */
    private int videoCursor;

    private ApiServer(JsonObject json) {
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement record : entry.getValue().getAsJsonArray()) {
                records.add(record.getAsJsonObject());
            }
            recordsByKind.put(entry.getKey(), records);
        }
        records("matches").sort(Comparator.comparing((JsonObject match) -> stringValue(match, "start"))
                .thenComparingInt(match -> intValue(match, "id")));
    }

    public static ApiServer start(int port) throws IOException {
        ApiServer apiServer;
        try (Reader reader = new InputStreamReader(ApiServer.class.getResourceAsStream("/standin/data.json"), StandardCharsets.UTF_8)) {
            apiServer = new ApiServer(new JsonParser().parse(reader).getAsJsonObject());
        }
        apiServer.server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        apiServer.pool = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "standin-api");
            thread.setDaemon(true);
            return thread;
        });
        apiServer.server.createContext("/", apiServer::handle);
        apiServer.server.setExecutor(apiServer.pool);
        apiServer.server.start();
        return apiServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /**
     * Serves on the port of the setting syteto.api.url until the process is ended.
     */
    public static void main(String[] args) throws Exception {
        URI url = URI.create(System.getProperty("syteto.api.url", "http://localhost:8080/"));
        ApiServer apiServer = start(url.getPort() < 0 ? 80 : url.getPort());
        System.out.println("stand-in API server on http://localhost:" + apiServer.port() + "/");
        new CountDownLatch(1).await();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            InputStream image = path.matches("/img/[\\w-]+\\.png") ? ApiServer.class.getResourceAsStream("/standin" + path) : null;
            if (image != null) {
                send(exchange, 200, "image/png", readAll(image));
                return;
            }
            // image addresses in an answer point at the host that the app asked
            String host = exchange.getRequestHeaders().getFirst("Host");
            String baseUrl = "http://" + (host == null ? "localhost:" + port() : host) + "/";
            JsonElement answer = route(path, query(exchange.getRequestURI().getRawQuery()), baseUrl);
            if (answer == null) {
                sendJson(exchange, 404, jsonObject("code", 404, "msg", "not found"));
            } else {
                sendJson(exchange, 200, answer);
            }
        } catch (RuntimeException e) {
            sendJson(exchange, 500, jsonObject("code", 500, "msg", e.toString()));
        } finally {
            exchange.close();
        }
    }

    private static void sendJson(HttpExchange exchange, int status, JsonElement answer) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }

    private static byte[] readAll(InputStream stream) throws IOException {
        try (InputStream input = stream) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = input.read(buffer)) > 0) {
                output.write(buffer, 0, count);
            }
            return output.toByteArray();
        }
    }

    /**
     * The request's values by name; a name without a value has "".
     */
    private static Map<String, String> query(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> values = new HashMap<>();
        if (rawQuery == null) {
            return values;
        }
        for (String pair : rawQuery.split("&")) {
            String[] nameAndValue = pair.split("=", 2);
            String value = nameAndValue.length < 2 ? "" : URLDecoder.decode(nameAndValue[1], "UTF-8");
            values.put(URLDecoder.decode(nameAndValue[0], "UTF-8"), value);
        }
        return values;
    }

    /**
     * A request value as a whole number, or the fallback when it is missing or not a number.
     */
    private static int intParameter(Map<String, String> query, String name, int fallback) {
        try {
            return Integer.parseInt(query.get(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /**
     * The answer to a path of the app's API, or null for any other path.
     */
    private JsonElement route(String path, Map<String, String> query, String baseUrl) {
        String[] segments = path.split("/");
        if (segments.length == 3 && (segments[1].equals("match") || segments[1].equals("odds"))) {
            int state = LIST_PATHS.indexOf(segments[2]);
            return state < 0 ? null : matchList(segments[1].equals("odds"), state, query);
        }
        JsonObject match = find("matches", intParameter(query, "matchId", -1));
        JsonObject team = find("teams", intParameter(query, "teamId", -1));
        switch (path) {
            case "/statisticTable":
                return statisticTable(intParameter(query, "leagueId", -1), intParameter(query, "pageIndex", 1), baseUrl);
            case "/teamInfo":
                return jsonObject("Data", team == null ? JsonNull.INSTANCE : teamInfo(team, baseUrl));
            case "/teamPlayer":
                return teamPlayer(team, baseUrl);
            case "/shortVideo":
                return shortVideo(baseUrl);
            case "/matchJiFen":
                return matchJiFen(match);
            case "/matchAllOdds":
                return matchAllOdds(match);
            default:
                return null;
        }
    }

    /**
     * One page of the matches in a state, the finished ones newest first. An odds list may keep
     * to one league.
     */
    private JsonObject matchList(boolean odds, int state, Map<String, String> query) {
        int leagueId = intParameter(query, "leagueId", -1);
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject match : records("matches")) {
            boolean inLeague = !odds || leagueId < 0 || intValue(match, "league") == leagueId;
            if (state(match) == state && inLeague) {
                matches.add(match);
            }
        }
        if (state == FINISHED) {
            Collections.reverse(matches);
        }
        long pageSize = Math.max(1, intParameter(query, "pageSize", 20));
        long pageIndex = Math.max(1, intParameter(query, "pageIndex", 1));
        int from = (int) Math.min(matches.size(), (pageIndex - 1) * pageSize);
        int to = (int) Math.min(matches.size(), from + pageSize);
        JsonArray rows = new JsonArray();
        for (JsonObject match : matches.subList(from, to)) {
            rows.add(odds ? oddsRow(match) : matchRow(match));
        }
        return jsonObject("Data", rows);
    }

    private JsonObject matchRow(JsonObject match) {
        int state = state(match);
        int homeId = intValue(match, "home");
        int awayId = intValue(match, "away");
        List<Integer> bookmakers = bookmakers(match);
        // the first bookmaker's current odds
        JsonObject odds = bookmakers.isEmpty() ? null : addOdds(new JsonObject(), match, bookmakers.get(0));
        return jsonObject("fmatchrid", intValue(match, "id"),
                "fleaguename", leagueName(match),
                "fstartdateShortStr", stringValue(match, "start").substring(5),
                "fteamhname", teamName(homeId),
                "fteamaname", teamName(awayId),
                "fhscore", score(match, "hs"),
                "fascore", score(match, "as"),
                "currentTime", state == LIVE ? intValue(match, "minute") : state == FINISHED ? 90 : 0,
                "fconcededRemark", stringValue(match, "handicap"),
                "fhp", odds == null ? null : odds.get("fhp").getAsDouble(),
                "fap", odds == null ? null : odds.get("fap").getAsDouble(),
                "hRank", String.valueOf(rank(homeId)),
                "aRank", String.valueOf(rank(awayId)));
    }

    /**
     * A match with every bookmaker's odds for it.
     */
    private JsonObject oddsRow(JsonObject match) {
        JsonArray oddsList = new JsonArray();
        for (int company : bookmakers(match)) {
            oddsList.add(addOdds(jsonObject("name", companyName(company)), match, company));
        }
        return jsonObject("fmatchrid", intValue(match, "id"),
                "fteamhname", teamName(intValue(match, "home")),
                "fteamaname", teamName(intValue(match, "away")),
                "fleaguename", leagueName(match),
                "fstartdateStr", stringValue(match, "start"),
                "oddslist", oddsList);
    }

    /**
     * A league's whole table on the first page; later pages are empty.
     */
    private JsonObject statisticTable(int leagueId, int pageIndex, String baseUrl) {
        JsonArray rows = new JsonArray();
        if (find("leagues", leagueId) != null && pageIndex <= 1) {
            for (Row row : table(leagueId, 0)) {
                rows.add(put(standingsRow(row), "teamId", row.team, "teamName", teamName(row.team), "teamImg", logo(baseUrl, row.team)));
            }
        }
        return jsonObject("Data", rows);
    }

    /**
     * A team's schedule: its matches grouped by month, the months in order.
     */
    private JsonObject teamInfo(JsonObject team, String baseUrl) {
        int teamId = intValue(team, "id");
        TreeMap<String, JsonArray> months = new TreeMap<>();
        for (JsonObject match : records("matches")) {
            int homeId = intValue(match, "home");
            int awayId = intValue(match, "away");
            if (homeId != teamId && awayId != teamId) {
                continue;
            }
            String start = stringValue(match, "start");
            months.computeIfAbsent(start.substring(0, 7), month -> new JsonArray()).add(jsonObject(
                    "matchDate", start.substring(0, 10),
                    "leagueName", leagueName(match),
                    "hTeamName", teamName(homeId),
                    "hTeamImg", logo(baseUrl, homeId),
                    "aTeamName", teamName(awayId),
                    "aTeamImg", logo(baseUrl, awayId)));
        }
        JsonArray schedule = new JsonArray();
        for (JsonArray scheduleList : months.values()) {
            schedule.add(jsonObject("scheduleList", scheduleList));
        }
        return jsonObject("schedule", schedule);
    }

    /**
     * A team's squad by position; a position without players is left out.
     */
    private JsonObject teamPlayer(JsonObject team, String baseUrl) {
        JsonArray positions = new JsonArray();
        for (String position : POSITIONS) {
            JsonArray players = new JsonArray();
            for (JsonObject player : records("players")) {
                boolean inTeam = team != null && intValue(player, "team") == intValue(team, "id");
                if (inTeam && position.startsWith(stringValue(player, "pos"))) {
                    players.add(jsonObject("playerName", stringValue(player, "name"),
                            "no", stringValue(player, "no"),
                            "goal", player.has("goals") ? intValue(player, "goals") : 0,
                            "playerImg", image(baseUrl, player, "photo")));
                }
            }
            if (players.size() > 0) {
                positions.add(jsonObject("postion", position, "playList", players));
            }
        }
        return jsonObject("Data", positions);
    }

    /**
     * The next six videos: each request goes on where the one before stopped.
     */
    private JsonObject shortVideo(String baseUrl) {
        List<JsonObject> videos = records("videos");
        JsonArray page = new JsonArray();
        for (int count = 0; count < 6 && !videos.isEmpty(); count++) {
            JsonObject video;
            synchronized (this) {
                video = videos.get(videoCursor);
                videoCursor = (videoCursor + 1) % videos.size();
            }
            page.add(jsonObject("media_info", jsonObject("title", stringValue(video, "title"),
                    "videos", standardResolution(stringValue(video, "url")),
                    "images", standardResolution(image(baseUrl, video, "cover")))));
        }
        return jsonObject("data", jsonObject("videos", page));
    }

    private static JsonObject standardResolution(String url) {
        return jsonObject("standard_resolution", jsonObject("url", url));
    }

    /**
     * Both teams' rows in each kind of their league's table.
     */
    private JsonObject matchJiFen(JsonObject match) {
        JsonArray teams = new JsonArray();
        if (match == null) {
            return jsonObject("Data", teams);
        }
        for (String side : new String[]{"home", "away"}) {
            int teamId = intValue(match, side);
            JsonArray rows = new JsonArray();
            for (int kind = 0; kind < TABLE_KINDS.length; kind++) {
                for (Row row : table(intValue(match, "league"), kind)) {
                    if (row.team == teamId) {
                        rows.add(put(standingsRow(row), "name", TABLE_KINDS[kind], "goalDifferenc", row.goalsFor - row.goalsAgainst, "winRate", row.winRate()));
                    }
                }
            }
            teams.add(jsonObject("teamName", teamName(teamId), "list", rows));
        }
        return jsonObject("Data", teams);
    }

    private JsonObject matchAllOdds(JsonObject match) {
        JsonArray rows = new JsonArray();
        if (match != null) {
            for (int company : bookmakers(match)) {
                rows.add(addOdds(jsonObject("company", companyName(company)), match, company));
            }
        }
        return jsonObject("Data", jsonObject("odd", rows));
    }

    /**
     * A team's line in a league table.
     */
    private static final class Row {
        int team;
        int rank;
        int played;
        int won;
        int drawn;
        int lost;
        int goalsFor;
        int goalsAgainst;

        void addResult(int scored, int conceded) {
            played++;
            goalsFor += scored;
            goalsAgainst += conceded;
            if (scored > conceded) {
                won++;
            } else if (scored == conceded) {
                drawn++;
            } else {
                lost++;
            }
        }

        int points() {
            return 3 * won + drawn;
        }

        /**
         * The share of matches won in percent, to one decimal; 0 before the first match.
         */
        double winRate() {
            return played == 0 ? 0.0 : Math.round(100.0 * won / played * 10) / 10.0;
        }
    }

    /**
     * The numbers that a league table row and a match's standings row both show.
     */
    private static JsonObject standingsRow(Row row) {
        return jsonObject("rank", row.rank,
                "matchCount", row.played,
                "winCount", row.won,
                "drawCount", row.drawn,
                "lostCount", row.lost,
                "goal", row.goalsFor,
                "fumble", row.goalsAgainst,
                "score", row.points());
    }

    /**
     * A league's table from its finished matches, of one of the TABLE_KINDS.
     */
    private List<Row> table(int leagueId, int kind) {
        Map<Integer, Row> rowsByTeam = new LinkedHashMap<>();
        for (JsonObject team : records("teams")) {
            if (intValue(team, "league") == leagueId) {
                Row row = new Row();
                row.team = intValue(team, "id");
                rowsByTeam.put(row.team, row);
            }
        }
        for (JsonObject match : records("matches")) {
            if (intValue(match, "league") != leagueId || state(match) != FINISHED) {
                continue;
            }
            Row home = rowsByTeam.get(intValue(match, "home"));
            Row away = rowsByTeam.get(intValue(match, "away"));
            if (kind != AWAY_ONLY && home != null) {
                home.addResult(intValue(match, "hs"), intValue(match, "as"));
            }
            if (kind != HOME_ONLY && away != null) {
                away.addResult(intValue(match, "as"), intValue(match, "hs"));
            }
        }
        List<Row> rows = new ArrayList<>(rowsByTeam.values());
        // most points first, then the better goal difference, the more goals, the team's name
        rows.sort(Comparator.comparingInt((Row row) -> -row.points())
                .thenComparingInt(row -> row.goalsAgainst - row.goalsFor)
                .thenComparingInt(row -> -row.goalsFor)
                .thenComparing(row -> teamName(row.team)));
        for (int index = 0; index < rows.size(); index++) {
            rows.get(index).rank = index + 1;
        }
        return rows;
    }

    /**
     * The team's place in its league's table; 0 for an unknown team.
     */
    private int rank(int teamId) {
        JsonObject team = find("teams", teamId);
        if (team == null) {
            return 0;
        }
        for (Row row : table(intValue(team, "league"), 0)) {
            if (row.team == teamId) {
                return row.rank;
            }
        }
        return 0;
    }

    /**
     * The ids of the bookmakers that give odds for the match.
     */
    private List<Integer> bookmakers(JsonObject match) {
        List<Integer> companyIds = new ArrayList<>();
        for (JsonObject company : records("companies")) {
            if (company.getAsJsonArray("matches").contains(match.get("id"))) {
                companyIds.add(intValue(company, "id"));
            }
        }
        return companyIds;
    }

    /**
     * Adds a bookmaker's odds for the match, worked out from the two ids, to the row.
     */
    private static JsonObject addOdds(JsonObject row, JsonObject match, int company) {
        int matchId = intValue(match, "id");
        double home = 1.5 + (matchId * 7 + company * 3) % 20 / 10.0;
        double draw = 2.9 + (matchId + company) % 7 / 10.0;
        double away = 1.6 + (matchId * 11 + company * 5) % 25 / 10.0;
        double change = ((matchId + company) % 5 - 2) * 0.05;
        double[] values = {home, draw, away, home + change, draw - change / 2, away - change};
        for (int index = 0; index < ODDS.length; index++) {
            row.addProperty(ODDS[index], String.format(Locale.ROOT, "%.2f", values[index]));
        }
        return row;
    }

    private List<JsonObject> records(String kind) {
        return recordsByKind.get(kind);
    }

    private JsonObject find(String kind, int id) {
        for (JsonObject record : records(kind)) {
            if (intValue(record, "id") == id) {
                return record;
            }
        }
        return null;
    }

    private static int state(JsonObject match) {
        return STATES.indexOf(stringValue(match, "state"));
    }

    /**
     * A side's goals; a scheduled match has none yet.
     */
    private static Object score(JsonObject match, String side) {
        return state(match) == SCHEDULED ? JsonNull.INSTANCE : stringValue(match, side);
    }

    private String teamName(int teamId) {
        return stringValue(find("teams", teamId), "name");
    }

    private String companyName(int companyId) {
        return stringValue(find("companies", companyId), "name");
    }

    /**
     * The name of the league that a match or a team plays in.
     */
    private String leagueName(JsonObject record) {
        return stringValue(find("leagues", intValue(record, "league")), "name");
    }

    private String logo(String baseUrl, int teamId) {
        return image(baseUrl, find("teams", teamId), "logo");
    }

    /**
     * The address of the image file that the record names under the key, or null if it names none.
     */
    private static String image(String baseUrl, JsonObject record, String key) {
        String file = stringValue(record, key);
        return file == null ? null : baseUrl + file;
    }

    private static int intValue(JsonObject record, String key) {
        return record.get(key).getAsInt();
    }

    /**
     * The value as text; null when the record or the value is missing.
     */
    private static String stringValue(JsonObject record, String key) {
        JsonElement value = record == null ? null : record.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject jsonObject(Object... keysAndValues) {
        return put(new JsonObject(), keysAndValues);
    }

    /**
     * Adds the keys, each followed by its value, to the object; a key whose value is null in Java
     * is left out.
     */
    private static JsonObject put(JsonObject object, Object... keysAndValues) {
        for (int index = 0; index < keysAndValues.length; index += 2) {
            String key = (String) keysAndValues[index];
            Object value = keysAndValues[index + 1];
            if (value instanceof JsonElement) {
                object.add(key, (JsonElement) value);
            } else if (value instanceof Number) {
                object.addProperty(key, (Number) value);
            } else if (value != null) {
                object.addProperty(key, value.toString());
            }
        }
        return object;
    }
}
