/*
 * Stand-in for the service's server, for the tests and the start command: a small HTTP server (JDK HttpServer
 * and Gson) on a free port of 127.0.0.1 that keeps users, projects, comments and files in memory, seeded from
 * the classpath resource stub-server.json, and answers the app's endpoints from the request and that state.
 * Each "/storage/" path that the seed names is served from the file in stub-files/ that its "files" globs name.
 * Paths count, hosts are ignored. Values starting with "/storage/" are kept relative and sent back as absolute
 * URLs built from the request's Host header.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String[] FILE_FIELDS = {"attachment", "icon", "screenshot1", "screenshot2", "screenshot3", "screenshot4", "screenshot5"};

    private final HttpServer http;
    private final Seed seed;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Map<String, String>> pendingUploads = new HashMap<>();
    private final List<Map<String, String>> reports = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int fileCounter;
    private String host;

    /** The seed file's form; the lists and maps are the live state. */
    private static class Seed {
        Map<String, String> status;
        Map<String, String> files;
        Map<String, String> slots_by_badge;
        Map<String, String> badges;
        List<Map<String, String>> users;
        List<Map<String, String>> projects;
        List<Map<String, String>> comments;
        List<Map<String, String>> category_list;
        List<Map<String, String>> project_sources;
        Map<String, Object> meta;
    }

    /** A part of a multipart/form-data body. */
    private static class Part {
        final String name, filename;
        final byte[] data;

        Part(String name, String filename, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.data = data;
        }
    }

    private StubServer(Seed seed) throws IOException {
        this.seed = seed;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start() {
        try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream("stub-server.json")) {
            if (in == null) {
                throw new IllegalStateException("stub-server.json is not on the classpath");
            }
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            StubServer server = new StubServer(GSON.fromJson(text, Seed.class));
            server.loadSeedFiles(text);
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Each "/storage/" path in the seed's text gets the shipped file of the first "files" glob that it matches. */
    private void loadSeedFiles(String seedText) throws IOException {
        Matcher paths = Pattern.compile("\"(/storage/[^\"]+)\"").matcher(seedText);
        while (paths.find()) {
            for (Map.Entry<String, String> file : seed.files.entrySet()) {
                if (FileSystems.getDefault().getPathMatcher("glob:/storage/" + file.getKey()).matches(Paths.get(paths.group(1)))) {
                    try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream("stub-files/" + file.getValue())) {
                        files.put(paths.group(1), in.readAllBytes());
                    }
                    break;
                }
            }
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    // State for the tests: the live maps and lists.

    public Map<String, String> status() {
        return seed.status;
    }

    public List<Map<String, String>> users() {
        return seed.users;
    }

    public List<Map<String, String>> projects() {
        return seed.projects;
    }

    public List<Map<String, String>> comments() {
        return seed.comments;
    }

    public List<Map<String, String>> reports() {
        return reports;
    }

    public Map<String, Object> meta() {
        return seed.meta;
    }

    /** Stored files by path ("/storage/..."). */
    public Map<String, byte[]> files() {
        return files;
    }

    public Map<String, String> user(String id) {
        return find(seed.users, "id", id);
    }

    public Map<String, String> project(String id) {
        return find(seed.projects, "id", id);
    }

    // Requests

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) {
                host = baseUrl().substring("http://".length());
            }
            if (path.startsWith("/storage/")) {
                byte[] data = files.get(path);
                String type = URLConnection.guessContentTypeFromName(path);
                send(ex, data == null ? 404 : 200, type == null ? "application/octet-stream" : type,
                        data == null ? "Not found".getBytes(StandardCharsets.UTF_8) : data);
                return;
            }
            Map<String, String> params = new HashMap<>();
            Map<String, Part> parts = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                for (Part part : multipart(body, boundary(contentType))) {
                    if (part.filename != null) {
                        parts.put(part.name, part);
                    } else {
                        params.put(part.name, new String(part.data, StandardCharsets.UTF_8));
                    }
                }
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            Map<String, Object> reply = dispatch(path, params, parts);
            send(ex, reply == null ? 404 : 200, "application/json; charset=utf-8",
                    GSON.toJson(reply == null ? failed("Unknown endpoint") : reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(failed(String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> dispatch(String path, Map<String, String> p, Map<String, Part> parts) {
        switch (path) {
            case "/example-org/server_data/master/server.json":
                return new LinkedHashMap<>(seed.status);
            case "/api/v2/login.php":
                return login(p);
            case "/api/v2/get_categories.php":
                return success("version", seed.status.get("category_version"), "category_list", GSON.toJson(absList(seed.category_list)));
            case "/api/v2/get_project_types.php":
                return success("version", seed.status.get("project_type_version"), "project_sources", GSON.toJson(absList(seed.project_sources)));
            case "/api/v3/get_meta_data.php":
                return metaData();
            case "/api/v2/view_profile.php":
                return viewProfile(p);
            case "/api/v2/admin/ban_user.php":
                return banUser(p);
            case "/api/v2/admin/assign_badge.php":
                return assignBadge(p);
            case "/api/v2/report.php":
                return report(p);
            case "/api/v2/upload_project.php":
                return uploadProject(p, false);
            case "/api/v2/edit_project.php":
                return uploadProject(p, true);
            case "/api/v2/upload_project_files.php":
                return uploadProjectFiles(p, parts, false);
            case "/api/v2/edit_project_files.php":
                return uploadProjectFiles(p, parts, true);
            case "/api/v2/edit_profile.php":
                return editProfile(p, parts);
            case "/api/v2/view_project.php":
                return viewProject(p);
            case "/api/v2/delete_project.php":
                return deleteProject(p);
            case "/api/v2/get_comments.php":
                return getComments(p);
            default:
                return null;
        }
    }

    private Map<String, Object> login(Map<String, String> p) {
        if (p.get("captcha_token") == null || p.get("captcha_token").isEmpty()) {
            return failed("Captcha verification failed");
        }
        Map<String, String> user = null;
        for (Map<String, String> u : seed.users) {
            if (u.get("email").equalsIgnoreCase(String.valueOf(p.get("email")).trim()) && u.get("password").equals(p.get("password"))) {
                user = u;
            }
        }
        if (user == null) {
            return failed("Invalid email or password");
        }
        if ("1".equals(user.get("banned"))) {
            return failed("This account has been banned: " + user.get("ban_reason"));
        }
        return success("id", user.get("id"), "name", user.get("name"), "email", user.get("email"), "badge", user.get("badge"),
                "profilepic", abs(user.get("profilepic")), "about", user.get("about"), "country", user.get("country"),
                "country_code", user.get("country_code"));
    }

    private Map<String, Object> metaData() {
        Map<String, Object> reply = new LinkedHashMap<>(seed.meta);
        for (String key : new String[]{"team_members", "beta_testers"}) {
            List<Map<String, String>> members = new ArrayList<>();
            for (Object o : (List<?>) seed.meta.get(key)) {
                Map<String, String> member = new LinkedHashMap<>(stringMap(o));
                Map<String, String> user = find(seed.users, "id", member.get("id"));
                if (user != null) {
                    member.put("name", user.get("name"));
                    member.put("profilepic", user.get("profilepic"));
                }
                members.add(abs(member));
            }
            reply.put(key, members);
        }
        List<Map<String, String>> links = new ArrayList<>();
        for (Object o : (List<?>) seed.meta.get("social_links")) {
            links.add(abs(stringMap(o)));
        }
        reply.put("social_links", links);
        return reply;
    }

    private Map<String, Object> viewProfile(Map<String, String> p) {
        Map<String, String> user = p.get("profile_uid") != null ? find(seed.users, "id", p.get("profile_uid")) : null;
        if (user == null && p.get("user_name") != null) {
            for (Map<String, String> u : seed.users) {
                if (u.get("name").equalsIgnoreCase(p.get("user_name"))) {
                    user = u;
                }
            }
        }
        if (user == null) {
            return failed("User not found");
        }
        Map<String, String> caller = auth(p);
        boolean own = caller != null && caller.get("id").equals(user.get("id"));
        List<Map<String, String>> list = new ArrayList<>();
        int likes = 0, downloads = 0;
        for (Map<String, String> project : seed.projects) {
            if (project.get("uid").equals(user.get("id")) && (own || "1".equals(project.get("is_public")))) {
                list.add(projectOut(project));
                likes += toInt(project.get("likes"));
                downloads += toInt(project.get("downloads"));
            }
        }
        Map<String, String> details = new LinkedHashMap<>();
        for (String key : new String[]{"id", "name", "badge", "about", "profilepic", "country", "country_code"}) {
            details.put(key, user.get(key));
        }
        details.put("likes_count", String.valueOf(likes));
        details.put("projects_count", String.valueOf(list.size()));
        details.put("downloads_count", String.valueOf(downloads));
        return success("user_details", GSON.toJson(abs(details)), "user_projects", GSON.toJson(list));
    }

    private Map<String, Object> banUser(Map<String, String> p) {
        Map<String, String> caller = auth(p);
        if (caller == null || toInt(caller.get("badge")) < 40) {
            return failed("You are not allowed to ban users");
        }
        Map<String, String> target = find(seed.users, "id", p.get("ban_uid"));
        if (target == null) {
            return failed("User not found");
        }
        target.put("banned", "1");
        target.put("ban_reason", String.valueOf(p.get("reason")));
        target.put("ban_time", String.valueOf(p.get("ban_time")));
        return success("message", target.get("name") + " has been banned");
    }

    private Map<String, Object> assignBadge(Map<String, String> p) {
        Map<String, String> caller = auth(p);
        if (caller == null || toInt(caller.get("badge")) < 40) {
            return failed("You are not allowed to change badges");
        }
        Map<String, String> target = find(seed.users, "id", p.get("profile_uid"));
        String badge = seed.badges.get(p.get("badge_name"));
        if (target == null || badge == null) {
            return failed(target == null ? "User not found" : "Unknown badge");
        }
        target.put("badge", badge);
        return success("badge", badge, "message", "Badge has been changed");
    }

    private Map<String, Object> report(Map<String, String> p) {
        Map<String, String> caller = auth(p);
        if (caller == null) {
            return failed("Invalid email or password");
        }
        if (find(seed.users, "id", p.get("ban_uid")) == null) {
            return failed("User not found");
        }
        Map<String, String> report = new LinkedHashMap<>();
        report.put("uid", caller.get("id"));
        report.put("ban_uid", p.get("ban_uid"));
        report.put("reason", String.valueOf(p.get("reason")));
        report.put("timestamp", now());
        reports.add(report);
        return success("message", "Report has been sent");
    }

    /** Step one of an upload or edit: checks the account (and slots or ownership) and hands out a token. */
    private Map<String, Object> uploadProject(Map<String, String> p, boolean edit) {
        Map<String, String> user = auth(p);
        if (user == null) {
            return failedCode("ERR_AUTH", "Invalid email or password");
        }
        if (edit) {
            Map<String, String> project = find(seed.projects, "id", p.get("project_id"));
            if (project == null) {
                return failedCode("ERR_PROJECT_NOT_FOUND", "Project not found");
            }
            if (!project.get("uid").equals(user.get("id"))) {
                return failedCode("ERR_NOT_OWNER", "You can only edit your own projects");
            }
        } else {
            int count = 0;
            for (Map<String, String> project : seed.projects) {
                if (project.get("uid").equals(user.get("id"))) {
                    count++;
                }
            }
            if (count >= slots(user)) {
                return failedCode("ERR_PROJECT_SLOTS_EXCEEDED", "You have used all your project slots");
            }
        }
        Map<String, String> pending = new HashMap<>(p);
        pending.put("mode", edit ? "edit" : "upload");
        pending.put("uid", user.get("id"));
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        pendingUploads.put(token, pending);
        return success("message", token);
    }

    /** Step two: the files (multipart) with the token of step one; creates or updates the project. */
    private Map<String, Object> uploadProjectFiles(Map<String, String> p, Map<String, Part> parts, boolean edit) {
        Map<String, String> pending = pendingUploads.get(p.get("jwt-token"));
        if (pending == null || !pending.get("mode").equals(edit ? "edit" : "upload")) {
            return failedCode("ERR_INVALID_TOKEN", "Invalid or expired upload token");
        }
        if (!edit && (parts.get("attachment") == null || parts.get("icon") == null)) {
            return failedCode("ERR_MISSING_FILES", "The project file and the icon are required");
        }
        pendingUploads.remove(p.get("jwt-token"));
        Map<String, String> project;
        if (edit) {
            project = project(pending.get("project_id"));
            if (project == null) {
                return failedCode("ERR_PROJECT_NOT_FOUND", "Project not found");
            }
        } else {
            project = new LinkedHashMap<>();
            int id = 0;
            for (Map<String, String> other : seed.projects) {
                id = Math.max(id, toInt(other.get("id")));
            }
            project.put("id", String.valueOf(id + 1));
            project.put("uid", pending.get("uid"));
            for (String key : new String[]{"verified", "editor_choice", "likes", "downloads"}) {
                project.put(key, "0");
            }
            for (String key : new String[]{"screenshot1", "screenshot2", "screenshot3", "screenshot4", "screenshot5", "file", "size"}) {
                project.put(key, "");
            }
            project.put("published_timestamp", now());
            project.put("updated_timestamp", now());
            seed.projects.add(project);
        }
        for (String key : new String[]{"title", "description", "whatsnew", "category", "project_type", "allow_comments"}) {
            if (pending.get(key) != null && (!pending.get(key).isEmpty() || key.equals("whatsnew"))) {
                project.put(key, pending.get(key));
            }
        }
        project.put("is_public", "0".equals(p.get("is-public")) ? "0" : "1");
        for (String field : FILE_FIELDS) {
            Part part = parts.get(field);
            if (part == null) {
                continue;
            }
            String name = part.filename;
            String path = "/storage/projects/" + project.get("id") + "/" + field + "-" + (++fileCounter)
                    + (name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : "");
            files.put(path, part.data);
            if (field.equals("attachment")) {
                project.put("file", path);
                project.put("size", size(part.data.length));
                project.put("updated_timestamp", now());
            } else {
                project.put(field, path);
            }
        }
        return success("message", edit ? "Project has been updated" : "Project has been uploaded", "project_id", project.get("id"));
    }

    private Map<String, Object> editProfile(Map<String, String> p, Map<String, Part> parts) {
        Map<String, String> user = auth(p);
        if (user == null) {
            return failed("Invalid email or password");
        }
        if (p.get("name") != null) {
            user.put("name", p.get("name"));
        }
        if (p.get("bio") != null) {
            user.put("about", p.get("bio"));
        }
        Part picture = parts.get("profile");
        if (picture != null) {
            // One address a user: a new picture replaces what it holds (the app reloads it under a new signature).
            String path = "/storage/profiles/" + user.get("id") + ".png";
            files.put(path, picture.data);
            user.put("profilepic", path);
        }
        return success("profilepic", abs(user.get("profilepic")));
    }

    private Map<String, Object> viewProject(Map<String, String> p) {
        Map<String, String> project = project(p.get("project_id"));
        if (project == null) {
            return failed("Project not found");
        }
        return success("project", GSON.toJson(projectOut(project)));
    }

    private Map<String, Object> deleteProject(Map<String, String> p) {
        Map<String, String> user = auth(p);
        Map<String, String> project = project(p.get("project_id"));
        if (project == null) {
            return failed("Project not found");
        }
        if (user == null || !project.get("uid").equals(user.get("id"))) {
            return failed("You can only delete your own projects");
        }
        seed.projects.remove(project);
        seed.comments.removeIf(c -> c.get("project_id").equals(project.get("id")));
        files.keySet().removeIf(path -> path.startsWith("/storage/projects/" + project.get("id") + "/"));
        return success("message", "Project has been deleted");
    }

    private Map<String, Object> getComments(Map<String, String> p) {
        if (project(p.get("project_id")) == null) {
            return failed("Project not found");
        }
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> c : seed.comments) {
            if (c.get("project_id").equals(p.get("project_id"))) {
                Map<String, String> comment = new LinkedHashMap<>();
                Map<String, String> author = find(seed.users, "id", c.get("uid"));
                comment.put("id", c.get("id"));
                comment.put("uid", c.get("uid"));
                comment.put("user_name", author == null ? "" : author.get("name"));
                comment.put("profilepic", author == null ? "" : author.get("profilepic"));
                comment.put("comment", c.get("comment"));
                comment.put("timestamp", c.get("timestamp"));
                list.add(abs(comment));
            }
        }
        return success("comments", GSON.toJson(list));
    }

    // Helpers

    /** The account named by email + password (and uid when sent), or null; banned accounts count as none. */
    private Map<String, String> auth(Map<String, String> p) {
        for (Map<String, String> u : seed.users) {
            if (u.get("email").equalsIgnoreCase(String.valueOf(p.get("email")).trim()) && u.get("password").equals(p.get("password"))
                    && (p.get("uid") == null || p.get("uid").equals(u.get("id"))) && !"1".equals(u.get("banned"))) {
                return u;
            }
        }
        return null;
    }

    /** A user's own "slots" value, else the slots of the highest badge step at or below the user's badge. */
    private int slots(Map<String, String> user) {
        if (user.get("slots") != null) {
            return toInt(user.get("slots"));
        }
        int best = -1, slots = 0;
        for (Map.Entry<String, String> step : seed.slots_by_badge.entrySet()) {
            int badge = toInt(step.getKey());
            if (badge <= toInt(user.get("badge")) && badge > best) {
                best = badge;
                slots = toInt(step.getValue());
            }
        }
        return slots;
    }

    private Map<String, String> projectOut(Map<String, String> project) {
        Map<String, String> out = new LinkedHashMap<>(project);
        Map<String, String> owner = find(seed.users, "id", project.get("uid"));
        out.put("user_name", owner == null ? "" : owner.get("name"));
        int count = 0;
        for (Map<String, String> c : seed.comments) {
            if (c.get("project_id").equals(project.get("id"))) {
                count++;
            }
        }
        out.put("comments", String.valueOf(count));
        return abs(out);
    }

    private String abs(String value) {
        return value != null && value.startsWith("/storage/") ? "http://" + host + value : value;
    }

    private Map<String, String> abs(Map<String, String> map) {
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : map.entrySet()) {
            out.put(e.getKey(), abs(e.getValue()));
        }
        return out;
    }

    private List<Map<String, String>> absList(List<Map<String, String>> list) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> map : list) {
            out.add(abs(map));
        }
        return out;
    }

    private static Map<String, String> stringMap(Object o) {
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
            out.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        }
        return out;
    }

    private static Map<String, String> find(List<Map<String, String>> list, String key, String value) {
        for (Map<String, String> map : list) {
            if (value != null && value.equals(map.get(key))) {
                return map;
            }
        }
        return null;
    }

    private static Map<String, Object> success(String... keyValues) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "success");
        for (int i = 0; i < keyValues.length; i += 2) {
            reply.put(keyValues[i], keyValues[i + 1]);
        }
        return reply;
    }

    private static Map<String, Object> failed(String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "failed");
        reply.put("message", message);
        return reply;
    }

    /** UploadActivity reads status_code on every failed reply of the upload steps. */
    private static Map<String, Object> failedCode(String code, String message) {
        Map<String, Object> reply = failed(message);
        reply.put("status_code", code);
        return reply;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static String size(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        return bytes < 1024 * 1024 ? String.format("%.1f KB", bytes / 1024.0) : String.format("%.1f MB", bytes / (1024.0 * 1024));
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static String boundary(String contentType) {
        String b = contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
        b = b.contains(";") ? b.substring(0, b.indexOf(';')) : b;
        return b.trim().replace("\"", "");
    }

    /** Splits a multipart/form-data body on its boundary; each part's headers end at the first blank line. */
    private static List<Part> multipart(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, Arrays.copyOfRange(next, 2, next.length), 0);
        while (pos >= 0) {
            int start = pos + next.length - 2;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int end = indexOf(body, next, headEnd);
            if (headEnd < 0 || end < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            parts.add(new Part(headerParam(head, "name"), headerParam(head, "filename"), Arrays.copyOfRange(body, headEnd + 4, end)));
            pos = end + 2;
        }
        return parts;
    }

    private static String headerParam(String head, String key) {
        Matcher m = Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
