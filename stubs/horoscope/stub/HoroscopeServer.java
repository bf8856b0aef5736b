/*
 * Stand-in for the horoscope web service, which can't be had here: a small HTTP server on
 * 127.0.0.1. GET /xz?name=<sign> answers that sign's horoscope in XzBean's JSON shape, with values
 * worked out from the sign and today's date; an unknown sign gets 404.
 * Run: java stubs/horoscope/stub/HoroscopeServer.java [port]   (default 8089, as res/values/strings.xml)
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class HoroscopeServer {
    static final String[] SIGNS = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
    static final String[] AREAS = {"财运", "事业", "爱情", "健康"};
    static final String[] LEVELS = {"运势低迷", "运势偏弱", "运势平平", "运势平稳", "运势不错", "运势大好"};
    static final String[] COLORS = {"红色", "橙色", "黄色", "绿色", "青色", "蓝色", "紫色", "白色", "黑色", "金色"};
    static final String[] ADVICE = {"理财宜稳，少碰高风险的投资。", "做事多沟通，按部就班推进。",
            "多些耐心和体谅，感情更融洽。", "作息规律，注意休息和饮食。"};

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("horoscope stand-in on http://127.0.0.1:" + port + "/xz?name=");
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/xz", HoroscopeServer::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String name = query == null ? "" : URLDecoder.decode(query.replaceFirst("^name=", ""), StandardCharsets.UTF_8);
        int sign = Arrays.asList(SIGNS).indexOf(name);
        byte[] body = (sign < 0 ? "{\"codeid\":\"404\",\"message\":\"unknown sign\"}"
                : horoscope(sign, LocalDate.now())).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(sign < 0 ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String horoscope(int sign, LocalDate date) {
        LocalDate monday = date.minusDays(date.getDayOfWeek().getValue() - 1);
        Random week = random(sign, -monday.toEpochDay());
        Random month = random(sign, date.getYear() * 12L + date.getMonthValue());
        Random year = random(sign, date.getYear());
        String retdata = "{\"xz_astroid\":" + (sign + 1) + ",\"xz_astroname\":\"" + SIGNS[sign] + "\""
                + ",\"xz_today\":" + day(sign, date)
                + ",\"xz_tomorrow\":" + day(sign, date.plusDays(1))
                + ",\"xz_week\":" + period(week, monday + "~" + monday.plusDays(6), false, 4)
                + ",\"xz_month\":" + period(month, date.getYear() + "-" + date.getMonthValue(), true, 4)
                + ",\"xz_year\":" + period(year, String.valueOf(date.getYear()), true, 3) + "}";
        return "{\"codeid\":\"10000\",\"message\":\"成功\",\"retdata\":" + retdata
                + ",\"time\":" + System.currentTimeMillis() + "}";
    }

    private static Random random(int sign, long period) {
        return new Random(period * 31 + sign);
    }

    /** A day: four scores 0.1 to 1.0, a summary 0 to 5 from their mean, led by a headline. */
    private static String day(int sign, LocalDate date) {
        Random random = random(sign, date.toEpochDay());
        int[] scores = scores(random);
        int best = 0;
        for (int i = 1; i < 4; i++) {
            if (scores[i] > scores[best]) {
                best = i;
            }
        }
        int summary = level(scores);
        return object("xz_date", date.toString(),
                "xz_presummary", LEVELS[summary] + "，" + AREAS[best] + "最为顺利。",
                "xz_star", SIGNS[random.nextInt(SIGNS.length)],
                "xz_color", COLORS[random.nextInt(COLORS.length)],
                "xz_number", String.valueOf(random.nextInt(9) + 1),
                "xz_summary", String.valueOf(summary),
                "xz_money", score(scores[0]), "xz_career", score(scores[1]),
                "xz_love", score(scores[2]), "xz_health", score(scores[3]));
    }

    /**
     * A week, month or year: advice for each of its first areas. A week gives it only for its two
     * weakest areas and leaves the others empty; a month or year also has a summary.
     */
    private static String period(Random random, String date, boolean summary, int areas) {
        int[] scores = scores(random);
        String[] fields = {"xz_money", "xz_career", "xz_love", "xz_health"};
        List<String> pairs = new ArrayList<>(Arrays.asList("xz_date", date));
        if (summary) {
            pairs.addAll(Arrays.asList("xz_summary", LEVELS[level(scores)] + "，" + ADVICE[random.nextInt(4)]));
        }
        for (int i = 0; i < areas; i++) {
            int rank = 0;
            for (int j = 0; j < 4; j++) {
                if (scores[j] < scores[i] || scores[j] == scores[i] && j < i) {
                    rank++;
                }
            }
            boolean given = summary || rank < 2;
            pairs.addAll(Arrays.asList(fields[i], given ? AREAS[i] + (scores[i] > 5 ? "向好，" : "一般，") + ADVICE[i] : ""));
        }
        return object(pairs.toArray(new String[0]));
    }

    private static int[] scores(Random random) {
        int[] scores = new int[4];
        for (int i = 0; i < 4; i++) {
            scores[i] = random.nextInt(10) + 1;
        }
        return scores;
    }

    /** 1 to 5: the mean of four scores 1 to 10, halved. */
    private static int level(int[] scores) {
        return Math.round((scores[0] + scores[1] + scores[2] + scores[3]) / 8f);
    }

    private static String score(int tenths) {
        return String.valueOf(tenths / 10.0);
    }

    private static String object(String... pairs) {
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < pairs.length; i += 2) {
            json.append(i == 0 ? "" : ",").append('"').append(pairs[i]).append("\":\"").append(pairs[i + 1]).append('"');
        }
        return json.append('}').toString();
    }
}
