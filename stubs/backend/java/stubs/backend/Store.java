// Stand-in for the vendor's REST backend: what it stores in memory and how it computes each answer.
package stubs.backend;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Users, tokens, babies (shared with other accounts through links that carry the relation), drink
 * records, height and weight records, devices, and the pictures and status per powder-info id;
 * powders, FAQ, menu, videos and articles come from the seed files. Every answer is the app's
 * envelope: errCode, errMsg, execFlag ("success" or "fail") and result.
 */
final class Store {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private record Drink(LocalDateTime time, int dosage, String device, String baby, String temperature) {
    }

    /** A height or weight record. */
    private static final class Grow {
        String id;
        String baby;
        String kind;
        String value;
        LocalDate date;
    }

    /** appuserid -> {user name (phone or email) sent as password, token or null}. */
    private final Map<String, String[]> users = new HashMap<>();
    private final Map<String, Map<String, Object>> babies = new LinkedHashMap<>();
    /** {owner (an appuserid, or the phone a baby was shared with), baby id, relation}. */
    private final List<String[]> links = new ArrayList<>();
    private final List<Drink> drinks = new ArrayList<>();
    private final List<Grow> grows = new ArrayList<>();
    private final Map<String, Set<String>> devices = new HashMap<>();
    private final Map<String, Map<String, String>> powderInfos = new HashMap<>();
    private final Map<String, Map<String, String>> powders = new HashMap<>();
    private final List<Map<String, String>> faq = seed("faq.txt");
    private final List<Map<String, String>> menu = seed("menu.txt");
    private final List<Map<String, String>> videos = seed("video.txt");
    private final List<Map<String, String>> articles = seed("articles.txt");
    private int nextId = 1;

    Store() {
        for (Map<String, String> powder : seed("powders.txt")) {
            powders.put(powder.get("ear13code"), powder);
        }
    }

    /** The answer to a call of the given path, or null for an unknown path. */
    Object answer(String path, Map<String, String> form) {
        Function<String, String> f = k -> form.getOrDefault(k, "");
        return switch (path) {
            case "appuser/add" -> addUser(f.apply("appuserid"), f.apply("password"));
            case "appuser/gettoken" -> token(f.apply("appuserid"), f.apply("password"));
            case "appuser/remove" -> removeUser(f.apply("userid"));
            case "appuser/getvideo" -> video(f.apply("videocode"));
            case "appmenu/getlist" -> ok(Map.of("list", menu));
            case "device/add" -> addDevice(f.apply("appuserid"), f.apply("deviceid"));
            case "babyinfo/addbabyinfo" -> addBaby(form);
            case "babyinfo/getlist/relation" -> babyList(f.apply("appuserid"));
            case "babyinfo/get" -> babies.containsKey(f.apply("babyid"))
                    ? ok(Map.of("baby", babies.get(f.apply("babyid")))) : fail("1004", "no such baby");
            case "babyinfo/editbabyinfo" -> editBaby(form);
            case "babyinfo/delete" -> deleteBaby(f.apply("id"), f.apply("appuserid"));
            case "babyinfo/shareBabyInfo" -> share(f.apply("appuserid"), f.apply("newappuserid"), f.apply("relation"));
            case "babyinfo/editconsistencecorrected" -> setBaby(f.apply("babyid"), "consistencecorrected",
                    Integer.parseInt(f.apply("value")));
            case "drinkrecord/add" -> addDrink(form);
            case "drinkrecord/getlasttemperature" -> lastTemperature(f.apply("babyid"));
            case "drinkrecord/deletebydevicecode" -> {
                drinks.removeIf(d -> d.device().equals(f.apply("devicecode")));
                yield ok(null);
            }
            case "drinkrecord/searchinaday" -> inADay(d -> d.baby().equals(f.apply("babyid")), f.apply("day"));
            case "waterrecord/searchinaday" -> inADay(d -> d.device().equals(f.apply("deviceid")), f.apply("day"));
            case "drinkrecord/searchbydays", "drinkrecord/searchbyweeks", "drinkrecord/searchbymonths" ->
                    groups(d -> d.baby().equals(f.apply("babyid")), path.substring(20), f);
            case "waterrecord/searchbydays", "waterrecord/searchbyweeks", "waterrecord/searchbymonths" ->
                    groups(d -> d.device().equals(f.apply("deviceid")), path.substring(20), f);
            case "record/addheight", "record/addweight" ->
                    addGrow(path.substring(10), f.apply("babyid"), f.apply(path.substring(10)), LocalDate.now());
            case "record/editheight", "record/editweight" -> editGrow(path.substring(11), f);
            case "record/getlist/height", "record/getlist/weight" -> growList(path.substring(15), f.apply("babyid"));
            case "powderinfo/getBy" -> powder(f.apply("ear13code"), f.apply("babyid"));
            case "powderinfo/user/getid" -> {
                String id = String.valueOf(nextId++);
                powderInfos.put(id, new HashMap<>(Map.of("appuserid", f.apply("appuserid"), "status", "new")));
                yield ok(Map.of("id", id));
            }
            case "powderinfo/user/upload" -> upload(form);
            case "powderinfo/user/changestatus" -> powderInfos.containsKey(f.apply("id"))
                    ? put(powderInfos.get(f.apply("id")), "status", f.apply("flag")) : fail("2002", "no such id");
            case "faq/getpage" -> faqPage(Integer.parseInt(f.apply("pageindex")), Integer.parseInt(f.apply("pagesize")));
            case "faq/getlist" -> faqSearch(f.apply("title"));
            case "article/getlist/article" -> ok(Map.of("list", articles.stream()
                    .filter(a -> a.get("categoryid").equals(f.apply("categoryid"))).toList()));
            default -> null;
        };
    }

    private static Map<String, Object> ok(Object result) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("errCode", "0");
        reply.put("errMsg", "");
        reply.put("execFlag", "success");
        reply.put("result", result);
        return reply;
    }

    private static Map<String, Object> fail(String code, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("errCode", code);
        reply.put("errMsg", message);
        reply.put("execFlag", "fail");
        return reply;
    }

    private static Map<String, Object> put(Map<String, String> into, String key, String value) {
        into.put(key, value);
        return ok(null);
    }

    private Object addUser(String appuserid, String name) {
        if (users.containsKey(appuserid)) {
            return fail("3101", "user exists");
        }
        users.put(appuserid, new String[]{name, null});
        return ok(null);
    }

    private Object token(String appuserid, String name) {
        String[] user = users.get(appuserid);
        if (user == null || !user[0].equals(name)) {
            return fail("3102", "unknown user");
        }
        if (user[1] == null) {
            user[1] = UUID.randomUUID().toString();
        }
        return ok(Map.of("token", user[1]));
    }

    private Object removeUser(String appuserid) {
        String[] user = users.remove(appuserid);
        if (user == null) {
            return fail("3102", "unknown user");
        }
        links.removeIf(l -> l[0].equals(appuserid) || l[0].equals(user[0]));
        babies.keySet().removeIf(id -> links.stream().noneMatch(l -> l[1].equals(id)));
        devices.remove(appuserid);
        return ok(null);
    }

    private Object video(String code) {
        return videos.stream().filter(v -> code.isEmpty() || v.get("videocode").equals(code)).findFirst()
                .<Object>map(v -> ok(Map.of("url", v.get("url")))).orElse(fail("4001", "no such video"));
    }

    private Object addDevice(String appuserid, String deviceid) {
        devices.computeIfAbsent(appuserid, k -> new HashSet<>()).add(deviceid);
        return ok(null);
    }

    /** The links of an account: its own, and those shared with its user name (phone). */
    private List<String[]> linksOf(String appuserid) {
        String[] user = users.get(appuserid);
        return links.stream().filter(l -> l[0].equals(appuserid) || user != null && l[0].equals(user[0])).toList();
    }

    private Object addBaby(Map<String, String> form) {
        Map<String, Object> baby = new LinkedHashMap<>();
        baby.put("id", String.valueOf(nextId++));
        for (String key : new String[]{"name", "sex", "birth", "height", "weight"}) {
            baby.put(key, form.getOrDefault(key, ""));
        }
        baby.put("ear13code", "");
        baby.put("consistencecorrected", 0);
        babies.put((String) baby.get("id"), baby);
        links.add(new String[]{form.getOrDefault("appuserid", ""), (String) baby.get("id"), form.getOrDefault("relation", "")});
        return ok(null);
    }

    private Object babyList(String appuserid) {
        List<Map<String, Object>> list = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (String[] link : linksOf(appuserid)) {
            if (seen.add(link[1])) {
                Map<String, Object> baby = new LinkedHashMap<>(babies.get(link[1]));
                baby.put("relation", link[2]);
                list.add(baby);
            }
        }
        return list.isEmpty() ? fail("1001", "no baby") : ok(Map.of("list", list));
    }

    private Object editBaby(Map<String, String> form) {
        String id = form.getOrDefault("id", "");
        List<String[]> own = linksOf(form.getOrDefault("appuserid", "")).stream().filter(l -> l[1].equals(id)).toList();
        if (own.isEmpty()) {
            return fail("1004", "no such baby");
        }
        for (String key : new String[]{"name", "sex", "birth", "height", "weight"}) {
            babies.get(id).put(key, form.getOrDefault(key, ""));
        }
        own.forEach(l -> l[2] = form.getOrDefault("relation", ""));
        return ok(null);
    }

    private Object deleteBaby(String id, String appuserid) {
        List<String[]> own = linksOf(appuserid).stream().filter(l -> l[1].equals(id)).toList();
        if (own.isEmpty()) {
            return fail("1004", "no such baby");
        }
        links.removeAll(own);
        if (links.stream().noneMatch(l -> l[1].equals(id))) {
            babies.remove(id);
        }
        return ok(null);
    }

    private Object share(String appuserid, String phone, String relation) {
        List<String[]> own = linksOf(appuserid);
        if (own.isEmpty()) {
            return fail("1001", "no baby");
        }
        for (String[] link : own) {
            if (links.stream().noneMatch(l -> l[0].equals(phone) && l[1].equals(link[1]))) {
                links.add(new String[]{phone, link[1], relation});
            }
        }
        return ok(null);
    }

    private Object setBaby(String id, String key, Object value) {
        if (!babies.containsKey(id)) {
            return fail("1004", "no such baby");
        }
        babies.get(id).put(key, value);
        return ok(null);
    }

    private Object addDrink(Map<String, String> form) {
        drinks.add(new Drink(LocalDateTime.now(), Integer.parseInt(form.getOrDefault("dosage", "0")),
                form.getOrDefault("devicecode", ""), form.getOrDefault("babyid", ""), form.getOrDefault("temperature", "")));
        return ok(null);
    }

    private Object lastTemperature(String babyid) {
        String temperature = "";
        for (Drink drink : drinks) {
            if (drink.baby().equals(babyid)) {
                temperature = drink.temperature();
            }
        }
        return ok(Map.of("temperature", temperature));
    }

    private Object inADay(Predicate<Drink> of, String day) {
        LocalDate date;
        try {
            date = LocalDate.parse(day);
        } catch (DateTimeParseException e) {
            return fail("5001", "bad day");
        }
        return ok(Map.of("list", drinks.stream().filter(of).filter(d -> d.time().toLocalDate().equals(date))
                .map(d -> Map.of("createDate", d.time().format(TIME), "dosage", String.valueOf(d.dosage()))).toList()));
    }

    /** The last n days, weeks (from Monday) or months up to today, oldest first, with their totals. */
    private Object groups(Predicate<Drink> of, String unit, Function<String, String> f) {
        int n = Integer.parseInt(f.apply(unit));
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = n - 1; i >= 0; i--) {
            LocalDate from = switch (unit) {
                case "days" -> today.minusDays(i);
                case "weeks" -> today.with(DayOfWeek.MONDAY).minusWeeks(i);
                default -> today.withDayOfMonth(1).minusMonths(i);
            };
            LocalDate to = unit.equals("days") ? from.plusDays(1) : unit.equals("weeks") ? from.plusWeeks(1) : from.plusMonths(1);
            String label = switch (unit) {
                case "days" -> from.getMonthValue() + "月" + from.getDayOfMonth() + "日";
                case "weeks" -> from.get(WeekFields.ISO.weekOfWeekBasedYear()) + "周";
                default -> from.getMonthValue() + "月";
            };
            int total = drinks.stream().filter(of).filter(d -> !d.time().toLocalDate().isBefore(from)
                    && d.time().toLocalDate().isBefore(to)).mapToInt(Drink::dosage).sum();
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("dosage", String.valueOf(total));
            group.put("intervals", i);
            group.put("showdate", label);
            group.put("searchdate", from.toString());
            list.add(group);
        }
        return ok(Map.of("list", list));
    }

    private Object addGrow(String kind, String baby, String value, LocalDate date) {
        if (!isNumber(value)) {
            return fail("5002", "not a number");
        }
        Grow grow = new Grow();
        grow.id = String.valueOf(nextId++);
        grow.kind = kind;
        grow.baby = baby;
        grow.value = value;
        grow.date = date;
        grows.add(grow);
        return ok(null);
    }

    /** Whether a height or weight is a number, as the backend keeps it. */
    private static boolean isNumber(String value) {
        try {
            new BigDecimal(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Changes the record of that id, or adds one on createDate (a month that had none). */
    private Object editGrow(String kind, Function<String, String> f) {
        if (!isNumber(f.apply(kind))) {
            return fail("5002", "not a number");
        }
        for (Grow grow : grows) {
            if (grow.id.equals(f.apply("id")) && grow.kind.equals(kind)) {
                grow.value = f.apply(kind);
                return ok(null);
            }
        }
        try {
            return addGrow(kind, f.apply("babyid"), f.apply(kind), LocalDate.parse(f.apply("createDate")));
        } catch (DateTimeParseException e) {
            return fail("5001", "bad date");
        }
    }

    /** One entry per month of the last twelve, oldest first: the month's latest record, if any. */
    private Object growList(String kind, String baby) {
        LocalDate month = LocalDate.now().withDayOfMonth(1).minusMonths(11);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < 12; i++, month = month.plusMonths(1)) {
            Grow last = null;
            for (Grow grow : grows) {
                if (grow.baby.equals(baby) && grow.kind.equals(kind) && grow.date.withDayOfMonth(1).equals(month)
                        && (last == null || !grow.date.isBefore(last.date))) {
                    last = grow;
                }
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("showmonth", String.valueOf(month.getMonthValue()));
            if (last != null) {
                entry.put("id", last.id);
                entry.put(kind, last.value);
            }
            list.add(entry);
        }
        return ok(Map.of("list", list));
    }

    /** Finds the powder; with a baby id, the powder also becomes that baby's powder. */
    private Object powder(String code, String babyid) {
        Map<String, String> powder = powders.get(code);
        if (powder == null) {
            return fail("2001", "powder not found");
        }
        if (babies.containsKey(babyid)) {
            babies.get(babyid).put("ear13code", code);
        }
        return ok(Map.of("powder", powder));
    }

    private Object upload(Map<String, String> form) {
        Map<String, String> info = powderInfos.get(form.getOrDefault("id", ""));
        if (info == null) {
            return fail("2002", "no such id");
        }
        for (String key : new String[]{"frontpicdata", "mixuppicdata", "ear13codepicdata", "feedback"}) {
            if (!form.getOrDefault(key, "").isEmpty()) {
                info.put(key, form.get(key));
            }
        }
        return ok(null);
    }

    /** Page index counts from 0; after the last page the next index is 0 again. */
    private Object faqPage(int index, int asked) {
        int size = asked > 0 ? asked : 4;
        int pages = Math.max(1, (faq.size() + size - 1) / size);
        int page = index >= 0 && index < pages ? index : 0;
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("pageSize", size);
        list.put("list", faq.subList(Math.min(page * size, faq.size()), Math.min((page + 1) * size, faq.size())));
        return ok(Map.of("nextpageindex", (page + 1) % pages, "page", list));
    }

    /** The questions whose title or answer holds the asked text, ignoring case. */
    private Object faqSearch(String title) {
        String asked = title.trim().toLowerCase();
        return ok(Map.of("list", faq.stream().filter(q -> q.get("title").toLowerCase().contains(asked)
                || q.get("answer").toLowerCase().contains(asked)).toList()));
    }

    /** A seed file: '#' lines are comments, the first other line names the '|'-separated columns. */
    private static List<Map<String, String>> seed(String name) {
        List<Map<String, String>> rows = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(Store.class.getResourceAsStream("/" + name), UTF_8))) {
            String[] columns = null;
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isBlank() || line.startsWith("#")) {
                    continue;
                }
                String[] cells = line.split("\\|", -1);
                if (columns == null) {
                    columns = cells;
                    continue;
                }
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 0; i < columns.length; i++) {
                    row.put(columns[i], i < cells.length ? cells[i] : "");
                }
                rows.add(row);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return rows;
    }
}
