/*
 * Stand-in for the enterprise file server the app talks to (replacement server, not a part of the
 * app). Plain Java: com.sun.net.httpserver + fastjson, bound to 127.0.0.1 on the port given at
 * start, state in the data folder given at start (see ServerState), users from users.txt.
 *
 *   java -cp <classes>:<fastjson.jar> server.ReplacementServer PORT DATA_DIR [USERS_FILE]
 *
 * Routing follows the app's requests: the path after the /vN/ prefix names the call; classic
 * calls answer HTTP 200 + JSON and errors a non-200 status with {code, message}; /v5/ calls answer
 * {code:200, msg, data}; a missing or unknown session gives 401 {"code":"Invalid session"}.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public class ReplacementServer {
	/** The session cookie the app sends (sdklibrary/network/SessionHelper). */
	public static final String SESSION_COOKIE = "X-LENOVO-SESS-ID";

	private final HttpServer http;
	private final RequestLineFront front;
	private final ServerState store;
	private final JSONObject config;
	/** Converted previews by their one-time page key: {nsid, path} (the web view fetches the page without the session). */
	private final Map<String, String[]> previewPages = new java.util.concurrent.ConcurrentHashMap<>();

	/** An answer other than 200: HTTP status plus {code, message}. */
	static class Failure extends RuntimeException {
		final int status;
		final String code;

		Failure(int status, String code, String message) {
			super(message);
			this.status = status;
			this.code = code;
		}

		/** More fields of the error body (a login step's token ...). */
		JSONObject extra = new JSONObject(true);

		Failure with(String key, Object value) {
			extra.put(key, value);
			return this;
		}
	}

	/** One call: its route (path after /vN/), parameters from query, form or JSON body, and user. */
	static class Call {
		String route;
		boolean v5;
		String method;
		Map<String, String> params = new HashMap<>();
		ServerState.User user;
		String sessionId;
		HttpExchange exchange;
		/** The raw body of an upload (application/octet-stream); its parameters are in the query. */
		byte[] body;

		String get(String key) {
			return params.get(key);
		}

		String get(String key, String def) {
			String v = params.get(key);
			return v == null || v.isEmpty() ? def : v;
		}
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.err.println("usage: ReplacementServer PORT DATA_DIR [USERS_FILE]");
			System.exit(2);
		}
		File users = args.length > 2 ? new File(args[2]) : new File("stubs/server/users.txt");
		ReplacementServer server = start(Integer.parseInt(args[0]), new File(args[1]), users);
		System.out.println("replacement server on http://127.0.0.1:" + server.getPort() + "/ data " + args[1]);
	}

	public static ReplacementServer start(int port, File dataDir, File usersFile) throws IOException {
		return new ReplacementServer(port, dataDir, usersFile);
	}

	private ReplacementServer(int port, File dataDir, File usersFile) throws IOException {
		dataDir.mkdirs();
		store = new ServerState(dataDir, usersFile);
		File configFile = new File(dataDir, "config.json");
		if (!configFile.exists()) {
			Files.write(configFile.toPath(), JSON.toJSONString(defaultConfig(), true).getBytes(StandardCharsets.UTF_8));
		}
		config = JSON.parseObject(new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8));
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", this::handle);
		http.setExecutor(Executors.newFixedThreadPool(4));
		http.start();
		// the app's port: requests reach the HTTP server through the front (RequestLineFront)
		front = new RequestLineFront(port, http.getAddress().getPort());
	}

	public int getPort() {
		return front.getPort();
	}

	public String getBaseUrl() {
		return "http://127.0.0.1:" + getPort();
	}

	/** The server's state: users, sessions, sent codes, pending QR logins. */
	public ServerState state() {
		return store;
	}

	/** The server's settings as it answers them (config.json read at start); a change shows in the next answer. */
	public JSONObject config() {
		return config;
	}

	public void stop() {
		front.stop();
		http.stop(0);
	}

	/** What a new data folder starts with: the server's settings, edited in config.json after. */
	private static JSONObject defaultConfig() {
		JSONObject c = new JSONObject(true);
		c.put("ent_name", "Replacement Server");
		c.put("ent_code", "local");
		JSONObject login = new JSONObject(true);
		login.put("default_login_type", "filez_account");
		// login types as the login screens read them: serviceType, name, defaultLogin, sort
		login.put("login_types", JSONArray.parseArray("[{\"serviceType\":\"filez_account\",\"moduleType\":\"filez\",\"name\":\"Account\",\"defaultLogin\":true,\"sort\":1}]"));
		c.put("login", login);
		JSONObject funs = new JSONObject(true);
		for (String on : new String[]{"personal_space", "personal_documents", "personal_sharing", "delivery_support", "open_fts", "video_view", "mobile_edit_func", "ibm_docs_online_edit", "zOffice_form_switch", "cooperation_space_switch_v1"}) {
			funs.put(on, true);
		}
		// the app reads these two as JSON text (basecontroller/helper/SpaceSettingsLoader)
		funs.put("online_edit_func", "{\"turnon\":\"true\",\"version\":1}");
		funs.put("wps_online_edit_func", "{\"turnon\":\"false\"}");
		funs.put("disable_personal_space", false);
		funs.put("app_offline_check", false);
		// archives open in the package screen (PreviewLauncher, PackageExtractActivity)
		funs.put("extract_pkg", true);
		// multi-file shares (the file menu's 300180) and the same-file search (intelligentrec)
		funs.put("mixshare_switch", true);
		funs.put("intelligentRec_switch", true);
		// the file menu's Publish item and the secret-level items follow these
		funs.put("file_publish_flow", true);
		funs.put("file_user_secret_enable", true);
		c.put("funs", funs);
		// the accounts' second factor (user info second_auth, second_auth_type): bits 1 an SMS code
		// at login, 2 the dynamic token, 4 push confirm, 8 QR login on another device
		c.put("second_auth", false);
		c.put("second_auth_type", 0);
		// logins the server holds back at sign-in until the user passes the step
		c.put("password_expired", new JSONArray());
		c.put("email_check", new JSONArray());
		c.put("password_reset", new JSONArray());
		c.put("agreement", "Replacement server user agreement and privacy policy.");
		// files larger than this (bytes) are not played online (metadata/previewlimit)
		c.put("preview_size_limit", 500L * 1024 * 1024);
		JSONObject group = new JSONObject(true);
		group.put("id", "1");
		group.put("name", "Team space");
		group.put("regionName", "local");
		group.put("maxSpaceSize", 10L * 1024 * 1024 * 1024);
		group.put("remark", "");
		group.put("members", JSONArray.parseArray("[\"1001\",\"1002\"]"));
		c.put("groups", JSONArray.parseArray("[" + group.toJSONString() + "]"));
		// users may put metadata templates on files and edit their values
		c.put("metadata_edit_ability", true);
		// the spaces' names in each language (navigation/custom/get): the file tab's titles
		c.put("navigation", JSON.parseObject("{\"en\":{\"ent\":\"Company space\",\"self\":\"Personal space\",\"cooperation\":\"Team space\"},"
				+ "\"zh\":{\"ent\":\"Company space\",\"self\":\"Personal space\",\"cooperation\":\"Team space\"}}"));
		// the settings config/get answers, each a list of values
		c.put("configs", JSON.parseObject("{\"delivery_max_valid\":[\"" + LINK_MAX_VALID_DAYS + "\"],\"registered_components\":[{\"appName\":\"fileMetadata\"}]}"));
		// the rules a new link follows (deliverymanagementsetting/rule/detail)
		c.put("delivery_rule", obj("linkValid", LINK_VALID_DAYS, "maxValid", LINK_MAX_VALID_DAYS, "customValid", true, "isRecordPassword", false));
		// the metadata templates users may put on files (MetaDataModelActivity lists them)
		c.put("metadata_templates", JSON.parseArray("[{\"templateId\":1,\"templateName\":\"Contract\",\"templateRemark\":\"Signed agreements\",\"metadatas\":["
				+ "{\"metadataId\":1,\"metadataName\":\"Party\",\"metadataType\":\"text\",\"sortNumber\":1},"
				+ "{\"metadataId\":2,\"metadataName\":\"Amount\",\"metadataType\":\"number\",\"sortNumber\":2}]},"
				+ "{\"templateId\":2,\"templateName\":\"Project\",\"templateRemark\":\"Project documents\",\"metadatas\":["
				+ "{\"metadataId\":3,\"metadataName\":\"Owner\",\"metadataType\":\"text\",\"sortNumber\":1}]}]"));
		// one approval policy per approval type, under the mask the app asks with
		// (4 download, 64 delete, 1024 borrowing, 2048 downgrade); a type left out needs no approval
		c.put("approval_policies", JSON.parseObject("{\"1024\":{\"policyId\":1024,\"name\":\"Borrowing\"},\"2048\":{\"policyId\":2048,\"name\":\"Downgrade\"}}"));
		// the version the update check offers (the app's own by default); its package is update/LenovoBox.apk of the data folder
		c.put("update", obj("version", "1.0", "force_update", false, "description", ""));
		return c;
	}

	// ---- HTTP ----

	private void handle(HttpExchange ex) throws IOException {
		Call call = new Call();
		call.exchange = ex;
		call.method = ex.getRequestMethod();
		// some requests put a slash before their path, so "/v2//recent/list" names "recent/list"
		String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("^/v(\\d+)/(.*)$").matcher(path);
		if (m.matches()) {
			call.v5 = "5".equals(m.group(1));
			call.route = decode(m.group(2));
		} else {
			call.route = decode(path.substring(1));
		}
		try {
			readParams(call);
			call.sessionId = sessionIdOf(ex, call);
			call.user = store.sessionUser(call.sessionId);
			Object answer = route(call);
			if (answer instanceof byte[]) {
				send(ex, Integer.parseInt(call.get("__status", "200")), (byte[]) answer, call.params.get("__type"));
			} else if (call.v5) {
				JSONObject env = new JSONObject(true);
				env.put("code", 200);
				env.put("msg", "success");
				env.put("data", answer);
				sendJson(ex, 200, env);
			} else {
				sendJson(ex, 200, answer);
			}
		} catch (Failure f) {
			JSONObject err = new JSONObject(true);
			err.put("code", call.v5 ? (Object) f.status : f.code);
			err.put(call.v5 ? "msg" : "message", f.getMessage());
			err.putAll(f.extra);
			sendJson(ex, f.status, err);
		} catch (RuntimeException e) {
			JSONObject err = new JSONObject(true);
			err.put("code", "bad request");
			err.put("message", String.valueOf(e.getMessage()));
			sendJson(ex, 400, err);
		}
	}

	private static String decode(String s) {
		return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
	}

	/** The pages this server serves: a web view posts their forms, writing a space as "+" and a plus as "%2B". */
	private static final java.util.Set<String> PAGES = java.util.Set.of("mobile/approve", "oauth/authorize", "user/find_password", "user/setup_password");

	private static void parseQuery(String q, Map<String, String> into) {
		if (q == null || q.isEmpty()) {
			return;
		}
		for (String pair : q.split("&")) {
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			// the app's values come already encoded (okhttp writes a space as %20): a "+" is a plus, as in "+1-13800000002"
			into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v.replace("+", "%2B"), StandardCharsets.UTF_8));
		}
	}

	private static void readParams(Call call) throws IOException {
		parseQuery(call.exchange.getRequestURI().getRawQuery(), call.params);
		byte[] body;
		try (InputStream in = call.exchange.getRequestBody()) {
			body = in.readAllBytes();
		}
		if (body.length == 0) {
			return;
		}
		String type = String.valueOf(call.exchange.getRequestHeaders().getFirst("Content-Type"));
		if (type.contains("octet-stream")) {
			call.body = body;
			return;
		}
		String text = new String(body, StandardCharsets.UTF_8);
		if (type.contains("json") || text.trim().startsWith("{")) {
			JSONObject json = JSON.parseObject(text);
			for (Map.Entry<String, Object> e : json.entrySet()) {
				Object v = e.getValue();
				call.params.put(e.getKey(), v == null ? null : (v instanceof String ? (String) v : JSON.toJSONString(v)));
			}
		} else {
			parseQuery(PAGES.contains(call.route) ? text.replace("+", "%20") : text, call.params);
		}
	}

	private static String sessionIdOf(HttpExchange ex, Call call) {
		List<String> cookies = ex.getRequestHeaders().get("Cookie");
		if (cookies != null) {
			for (String header : cookies) {
				for (String part : header.split(";")) {
					String p = part.trim();
					if (p.startsWith(SESSION_COOKIE + "=")) {
						return p.substring(SESSION_COOKIE.length() + 1);
					}
				}
			}
		}
		return call.params.get(SESSION_COOKIE) != null ? call.params.get(SESSION_COOKIE) : call.params.get("sessionId");
	}

	private static void sendJson(HttpExchange ex, int status, Object body) throws IOException {
		send(ex, status, JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
	}

	private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	private static JSONObject obj(Object... kv) {
		JSONObject o = new JSONObject(true);
		for (int i = 0; i < kv.length; i += 2) {
			o.put((String) kv[i], kv[i + 1]);
		}
		return o;
	}

	// ---- routes ----

	private Object route(Call c) throws IOException {
		String r = c.route;
		// calls answered before login
		switch (r) {
			case "gl/brandctrl/loginframe/show":
				// code 1 carries an ad; none is configured unless config.json holds "splash_ad"
				return config.containsKey("splash_ad") ? obj("code", 1, "data", config.get("splash_ad")) : obj("code", 0, "data", new JSONObject());
			case "gl/brandctrl/loginframe/caches":
				return obj("status", 0, "data", new JSONArray());
			case "gl/privacy/get-latest-agreement":
				return obj("privacy_agreement_md5", ServerState.md5(config.getString("agreement").getBytes(StandardCharsets.UTF_8)));
			case "gl/publickey":
				// no key: the app keeps the plain-password login (user/login_new)
				return obj("public_key", "");
			case "gl/login/getConfigs":
			case "config/noAuth/get":
				return config.getJSONObject("login");
			case "authlogin/get":
				// third-party sign-in entries of the login screen's "more" menu (none unless config.json has "sso")
				// an entry's url given as a path ("/oauth/authorize") is a page of this server
				JSONArray sso = config.containsKey("sso") ? JSON.parseArray(config.getJSONArray("sso").toJSONString()) : new JSONArray();
				for (Object entry : sso) {
					if (((JSONObject) entry).getString("url") != null && ((JSONObject) entry).getString("url").startsWith("/")) {
						((JSONObject) entry).put("url", getBaseUrl() + ((JSONObject) entry).getString("url"));
					}
				}
				return obj("marneSsoConfigs", sso);
			case "sso/get_ent_login_addr":
				return entLoginAddress(c);
			case "gl/checkDomainValidity":
				// links on this server's own host never get here (the app trusts them itself); the
				// replacement server vouches for no other domain
				throw new Failure(403, "invalid_domain", "domain not trusted");
			case "region/get":
				return obj("domain", "127.0.0.1:" + getPort(), "protocol", "http");
			case "user/login_new":
			case "user/login":
				return login(c);
			case "captcha/sendsms":
				return sendCode(c, c.get("mobile", ""));
			case "captcha/sendemail":
				return sendCode(c, c.get("email", ""));
			case "captcha/check":
				if (!store.checkCode(c.get("check_key", ""), c.get("verify_code"))) {
					throw new Failure(403, "captcha error", "Verification code error");
				}
				// op_type 4: the e-mail check a login asked for (SendEmailActivity)
				if ("4".equals(c.get("op_type")) && store.userByAddress(c.get("check_key")) != null) {
					store.markStepDone(store.userByAddress(c.get("check_key")), "email_check");
				}
				return obj("message", "ok");
			case "preview/page":
				return previewPage(c);
			case "v/pandas/web/viewer.html":
				// the stream viewer (preview_type "stream"): shows the document its "file" parameter names
				c.params.put("__type", "text/html;charset=UTF-8");
				return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body style=\"margin:0\"><embed src=\""
						+ c.get("file", "").replace("&", "&amp;").replace("\"", "&quot;") + "\" type=\"application/pdf\" width=\"100%\" height=\"100%\"></body></html>")
						.getBytes(StandardCharsets.UTF_8);
			case "tfa/sms":
				return secondAuthSms(c);
			case "user/password/modify":
				if (c.get("token") != null) {
					return passwordModify(c, store.stepTokenUser(c.get("token"), "password_expired", false));
				}
				break;
			case "oauth/callback":
				c.params.put("loginkey", c.get("username", ""));
				return login(c);
			case "oauth/authorize":
			case "user/find_password":
			case "user/setup_password":
				c.params.put("__type", "text/html;charset=UTF-8");
				return loginPage(c).getBytes(StandardCharsets.UTF_8);
			case "user/offline_check":
				// asked with or without a session (BaseKickActivity, after any 401): a msg would tell
				// the user why the device was signed out; this server signs no device out itself
				return obj("ResponseCode", 200, "msg", "");
			case "agreement":
				c.params.put("__type", "text/html;charset=UTF-8");
				return page("Agreement", config.getString("agreement")).getBytes(StandardCharsets.UTF_8);
			default:
				break;
		}
		// the update check, also from the login screen
		if (r.startsWith("client/update/android")) {
			return update(c, r.substring("client/update/android".length()));
		}
		if (c.user == null) {
			throw new Failure(401, "Invalid session", "Invalid session");
		}
		if (r.startsWith("metadata/databox")) {
			return listFolder(c, r.substring("metadata/databox".length()));
		}
		if (r.equals("metadata/previewlimit")) {
			return previewLimit(c);
		}
		if (r.startsWith("info/databox")) {
			return dirInfo(c, r.substring("info/databox".length()));
		}
		// versions of a file (history versions screen)
		if (r.equals("revisions/databox/") || r.equals("revisions/databox")) {
			String[] t = target(c, "neid", null);
			return store.revisions(t[0], t[1], c.user);
		}
		if (r.equals("revisions/update")) {
			if (!store.markRevision(Long.parseLong(c.get("neid", "0")), c.get("rev", ""), "1".equals(c.get("milestone")) ? c.get("milestone_desc", "") : "")) {
				throw new Failure(404, "revision not found", "revision not found");
			}
			return obj("message", "ok");
		}
		// exchange (ferry) records of the user (exchange screen)
		if (r.equals("exchange/tasks/list")) {
			int type = Integer.parseInt(c.get("type", "0"));
			// the search screen sends its keyword under the field it searches
			String keyword = c.get("keyword", c.get("exchange_content", c.get("exchange_path", c.get("exchange_serial_number", ""))));
			return store.exchangeTasks(type, type == 0 ? c.get("sender", "") : c.get("receiver", ""), keyword,
					Integer.parseInt(c.get("page", "1")), Integer.parseInt(c.get("page_size", "50")));
		}
		// an exchange snapshot's content (ferry list): the snapshot is the server folder of its neid
		if (r.equals("exchange/metadata/databox")) {
			return listFolder(c, null);
		}
		// a manual exchange of files on a rule of config.json's "exchange" (exchange_manuals)
		if (r.equals("exchange/launch") || r.equals("exchange/launch/batch")) {
			return exchangeLaunch(c, r.endsWith("batch"));
		}
		// deleting records of the user (search screen): serial_number is a JSON list
		if (r.equals("exchange/tasks/batch_delete")) {
			JSONArray serials = JSON.parseArray(c.get("serial_number", "[]"));
			store.deleteExchangeTasks(Integer.parseInt(c.get("type", "0")), serials.toJavaList(String.class), c.user.login);
			return obj("message", "ok");
		}
		// one record of the user in full (ferry detail), and starting a failed send or receipt again
		if (r.startsWith("exchange/task/send_retry/") || r.startsWith("exchange/task/receive_retry/")) {
			boolean send = r.startsWith("exchange/task/send_retry/");
			JSONObject task = store.exchangeTask(send ? 0 : 1, r.substring(r.lastIndexOf('/') + 1), c.user.login);
			if (task == null) {
				throw new Failure(404, "task not found", "exchange record not found");
			}
			store.setExchangeTaskStatus(task, 0);
			return obj("msg", "ok");
		}
		if (r.startsWith("exchange/task/")) {
			String[] parts = r.substring("exchange/task/".length()).split("/", 2);
			JSONObject task = parts.length < 2 ? null : store.exchangeTask(Integer.parseInt(parts[0]), parts[1], c.user.login);
			if (task == null) {
				throw new Failure(404, "task not found", "exchange record not found");
			}
			return task;
		}
		if (r.equals("exchange/withJson/reset-extractCode")) {
			return obj("extractCode", String.valueOf(100000 + new java.security.SecureRandom().nextInt(900000)));
		}
		// timed exchange of a folder: the receiver field the server uses, setting and cancelling
		if (r.equals("exchange/disposition/get")) {
			return obj("data", obj("usedField", config.getString("exchange_used_field") == null ? "email" : config.getString("exchange_used_field")));
		}
		if (r.equals("exchange/timer/set")) {
			return store.setExchangeTimer(c.get("send_id", ""), Long.parseLong(c.get("neid", "0")), c.get("nsid", ""), c.get("used_field", ""), c.user);
		}
		if (r.equals("exchange/timer/cancel")) {
			if (!store.cancelExchangeTimer(c.get("send_id", ""), Long.parseLong(c.get("neid", "0")), c.user)) {
				throw new Failure(404, "timer not found", "no timed exchange is set on this folder");
			}
			return obj("message", "ok");
		}
		// comments on a file (comments screen)
		if (r.equals("comment/get") || r.equals("comment/getReply")) {
			return store.comments(Long.parseLong(c.get("neid", "0")), Long.parseLong(c.get("commentId", "0")),
					Integer.parseInt(c.get("offset", "0")), Integer.parseInt(c.get("limit", "50")));
		}
		if (r.equals("comment/get_comment")) {
			return privateComments(c);
		}
		if (r.equals("comment/create_comment")) {
			if (c.get("words", "").trim().isEmpty()) {
				throw new Failure(400, "comment_empty", "comment is empty");
			}
			return store.addComment(Long.parseLong(c.get("neid", "0")), Long.parseLong(c.get("reply_id", "0")), "",
					c.get("words"), c.get("at_uids", "").replaceAll("[\\[\\]\"]", ""), c.user);
		}
		if (r.equals("comment/delete_comment")) {
			if (!store.deleteComment(Long.parseLong(c.get("id", "0")), c.user)) {
				throw new Failure(403, "no_permission", "only the author can delete a comment");
			}
			return obj("result", "success", "id", Long.parseLong(c.get("id", "0")));
		}
		if (r.equals("comment/create")) {
			if (c.get("content", "").trim().isEmpty()) {
				throw new Failure(400, "comment_empty", "comment is empty");
			}
			return store.addComment(Long.parseLong(c.get("neid", "0")), Long.parseLong(c.get("reply_id", "0")), c.get("reply_name", ""),
					c.get("content"), c.get("a_list", ""), c.user);
		}
		if (r.equals("comment/delete")) {
			if (!store.deleteComment(Long.parseLong(c.get("comment_id", "0")), c.user)) {
				throw new Failure(403, "no_permission", "only the author can delete a comment");
			}
			return obj("result", "success", "id", Long.parseLong(c.get("comment_id", "0")));
		}
		if (r.startsWith("restore/databox")) {
			String[] t = target(c, "neid", r.substring("restore/databox".length()));
			if (!store.restoreRevision(t[0], t[1], c.get("rev", ""), c.user)) {
				throw new Failure(404, "revision not found", "revision not found");
			}
			return obj("message", "ok");
		}
		// local file quick view: may bytes more go up into the user's space (path_type, path)?
		if (r.startsWith("fileops/auth_upload/databox")) {
			long bytes = Long.parseLong(c.get("bytes", "0"));
			if (sizeOf(store.spaceRoot(ServerState.nsidOf("self", c.user))) + bytes > 10L * 1024 * 1024 * 1024) {
				throw new Failure(405, "user space limit", "not enough room in the space");
			}
			return obj("message", "ok", "path_type", c.get("path_type", "self"), "path", c.get("path", "/"), "bytes", bytes);
		}
		switch (r) {
			case "user/password/modify":
				return passwordModify(c, c.user);
			case "user/logout":
				store.closeSession(c.sessionId);
				return obj("message", "ok");
			case "account/getsess":
				return userInfo(c.user, c.sessionId);
			case "account/funs/get":
				return config.getJSONObject("funs");
			case "navigation/custom/get":
				return config.containsKey("navigation") ? config.getJSONObject("navigation") : new JSONObject();
			case "config/get": {
				// the named setting of config.json "configs", or all of them: [{name, values}]
				JSONArray content = new JSONArray();
				JSONObject configs = config.containsKey("configs") ? config.getJSONObject("configs") : new JSONObject();
				for (String name : configs.keySet()) {
					if (c.get("name", name).equals(name)) {
						content.add(obj("name", name, "values", configs.getJSONArray(name)));
					}
				}
				return obj("content", content);
			}
			case "notice/force/get":
				return config.containsKey("notice") ? config.getJSONObject("notice") : obj("isForce", false);
			case "login/remote_remind":
				return obj("data", obj("needRemind", false, "loginLocate", "", "maintenanceDueRemind", false, "maintenanceExpirationTime", 0, "patchAutoUpdateRemind", false));
			case "user/privacy/policy":
				store.table("privacy").put(c.user.userId, System.currentTimeMillis());
				store.save();
				return obj("code", 200, "msg", "ok");
			case "console/policy/download/privilege":
				return obj("state", "200", "message", "", "forbidList", new JSONArray());
			case "msg/unread/":
			case "msg/unread":
				return store.unreadMessages(c.user);
			case "fileops/expanded_menus":
				// exchange (ferry) rules kept in config.json under "exchange"; none by default
				return config.containsKey("exchange") ? config.getJSONObject("exchange")
						: obj("exchange_manuals", new JSONArray(), "exchange_timers", new JSONArray(), "exchange_timer_cancels", new JSONArray(),
						"slave_switch", false, "approval_content", "");
			case "extra_meta":
				return extraMeta(c);
			case "fileops/create_file/databox":
				return createFile(c);
			case "fileops/create_folder/databox":
				return createFolder(c);
			case "fileops/manage":
				return manage(c);
			case "top/list/top":
				return top(c, true);
			case "top/list/topcancel":
				return top(c, false);
			case "favorite/list":
				return favoriteList(c);
			case "favorite/create":
			case "favorite/update":
			case "favorite/delete":
				return favoriteGroup(c);
			case "bookmark/create":
				return bookmarkCreate(c);
			case "bookmark/delete_by_neid":
			case "bookmark/delete":
				return bookmarkDelete(c);
			case "bookmark/list":
				return bookmarkList(c);
			case "recent/create":
				return recentCreate(c);
			case "recent/list":
				return recentList(c);
			case "recent/sub_list":
				return recentSubList(c);
			case "recent/delete":
			case "recent/clear":
				return recentDelete(c);
			case "user/gesturePassword/set":
				// the gesture comes encrypted with the public key; without one the app sends none
				if (c.get("pwd", "").isEmpty()) {
					throw new Failure(400, "invalid_gesture_password", "no gesture password");
				}
				store.table("gestures").put(c.user.userId, ServerState.md5(c.get("pwd", "").getBytes(StandardCharsets.UTF_8)));
				store.save();
				return obj("message", "ok");
			case "gl/user/gesturePassword/verify":
				if (store.table("gestures").getString(c.user.userId) == null) {
					throw new Failure(404, "gesture_password_not_exist", "no gesture password stored");
				}
				if (!ServerState.md5(c.get("pwd", "").getBytes(StandardCharsets.UTF_8)).equals(store.table("gestures").getString(c.user.userId))) {
					throw new Failure(403, "invalid_gesture_password", "gesture password error");
				}
				return obj("message", "ok");
			case "tfa/register":
				return tfaRegister(c);
			case "tfa/unregister":
				store.table("devices").remove(c.user.userId + "/" + c.get("device_id", ""));
				store.save();
				// the app compares these two answers with "YES" (Context_Public)
				return obj("unregister", "YES");
			case "tfa/qrcode/scan_notify":
				return qrLoginStep(c, "scanned");
			case "tfa/qrcode/login":
			case "tfa/login/confirm":
				return qrLoginStep(c, "confirm".equals(c.get("option")) ? "confirmed" : "canceled");
			case "tfa/registered":
				return obj("registered", store.table("devices").containsKey(c.user.userId + "/" + c.get("device_id", "")) ? "YES" : "NO");
			case "gl/third_integration/info/get": {
				// the caller's bindings as ThirdIntegrationInfoResponse reads them; the server keeps WeChat's only
				String nickName = store.weChatBinding(c.user);
				return obj("status", 200, "msg", "ok", "data", obj("wx_applet", obj("binding", nickName != null, "nickName", nickName == null ? "" : nickName)));
			}
			case "gl/third_integration/unbinding": {
				// type 1 is WeChat; 70008: nothing was bound (the app clears its copy either way)
				if (!"1".equals(c.get("type")) || !c.user.userId.equals(c.get("uid"))) {
					throw new Failure(400, "invalid_param", "uid must be the caller's and type 1 (WeChat)");
				}
				boolean bound = store.weChatBinding(c.user) != null;
				store.setWeChatBinding(c.user, null);
				return obj("status", bound ? 200 : 70008, "msg", bound ? "ok" : "not bound");
			}
			case "mscspace/group/get":
				return groupOf(c.get("id", ""), c.user);
			case "mscspace/group/list":
				return groupList(c.user);
			case "mscspace/member/list":
				return groupMembers(c);
			case "dl_router/databox":
				return download(c);
			case "odc/user/managed":
				// folders the user manages among the asked neids: an admin manages every one
				return obj("content", "admin".equals(c.user.role) ? JSON.parseArray(c.get("neid", "[]")) : new JSONArray());
			case "preview/qry_upgrade":
				// the replacement server converts with its own text engine only: no OWA/WPS upgrade
				return obj("upc_version", "1", "support", false, "service", obj("owa", "false", "wps", "false"));
			case "preview/router":
				return previewRouter(c);
			case "preview/files":
				return previewFiles(c);
			case "preview/stat":
				return previewStat(c);
			case "fileops/upload/databox":
				return upload(c);
			case "fileops/upload_config/check":
				return uploadCheck(c);
			case "edit":
			case "js/module/editOL/online-edit.html":
				return editPage(c);
			case "approval/createApprovalTask":
				return approvalCreate(c);
			case "approval/list/get":
				return approvalList(c);
			case "approval/detail":
				return approvalDetail(c);
			case "approval/detail/fileList":
				return approvalFiles(c);
			case "approval/respond":
				return approvalRespond(c);
			case "approval_file/publish_flow/applicableSelf":
				return publishFlowsOf(c);
			case "approval_file/publish_flow":
				return publishFlowView(publishFlow(c.get("id", "0")));
			case "approval_file/publish/create":
				return publishCreate(c);
			case "approval_file/file/add":
				return publishAddFiles(c);
			case "approval_file/file/list":
				return obj("code", 200, "content", publishApproval(c).getJSONArray("files"));
			case "approval_file/file/delete":
				return publishDeleteFiles(c);
			case "approval_file/publish/submit":
				return publishSubmit(c);
			case "file-metadata/m/template/get-template":
				return metadataTemplatesOnFile(c);
			case "file-metadata/m/metadata/edit-metadata-ability":
				return obj("editAbility", config.getBooleanValue("metadata_edit_ability"));
			case "file-metadata/m/metadata/batch-get-value": {
				JSONArray content = new JSONArray();
				for (Object id : JSON.parseArray(c.get("templateId", "[]"))) {
					content.add(metadataTemplateWithValues(c, String.valueOf(id)));
				}
				return obj("content", content);
			}
			case "file-metadata/m/metadata/get-template-value":
				return metadataTemplateWithValues(c, c.get("templateId", ""));
			case "file-metadata/m/metadata/delete-file-template": {
				JSONObject values = store.metadataValues(Long.parseLong(c.get("neid", "0")));
				for (Object id : JSON.parseArray(c.get("templateId", "[]"))) {
					values.remove(String.valueOf(id));
				}
				store.save();
				return obj("message", "ok");
			}
			case "file-metadata/m/metadata/save-value":
			case "file-metadata/m/metadata/update-value":
				return metadataSave(c);
			case "file-metadata/m/strategy/get-templates-by-path": {
				JSONArray content = new JSONArray();
				for (Object o : metadataTemplates()) {
					if (((JSONObject) o).getString("templateName").contains(c.get("keyword", ""))) {
						content.add(o);
					}
				}
				return obj("total", content.size(), "content", content);
			}
			case "file-metadata/m/template/get-template-info":
				return metadataTemplate(c.get("id", ""));
			case "delivery/create_ex":
				return linkCreate(c);
			case "link/policy":
				return privateLinkPolicy(c);
			case "link/policy/watermark":
				// the server watermarks no link downloads
				return obj("startWatermark", false, "text", "");
			case "link/create":
				return privateLinkCreate(c);
			case "link/history":
				return privateLinkHistory(c);
			case "link/delete":
				return privateLinkDelete(c);
			case "delivery/history":
				return linkHistory(c);
			case "delivery/batch_delete":
				return linkDelete(c);
			// ---- share links: link rules, editing, approval state, statistics, assigned users, mentions ----
			case "deliverymanagementsetting/rule/detail":
				// the rules a new link follows (config.json "delivery_rule"), as JSON text; "{}" for none
				return obj("content", obj("detail", config.containsKey("delivery_rule") ? config.getJSONObject("delivery_rule").toJSONString() : "{}"));
			case "delivery/update":
				return linkUpdate(c);
			case "smart/list/total": {
				JSONObject link = linkOf(c.get("bindId", ""), c.user);
				return obj("downloadNum", link.getIntValue("counter_download"), "visitNum", link.getIntValue("visit_num"),
						"visitPeopleNum", link.getIntValue("visit_people"), "visitTime", link.getLongValue("visit_time"));
			}
			case "smart/list/deliverylist": {
				JSONArray data = new JSONArray();
				for (String code : c.get("delivery_codes", "").split(",")) {
					JSONObject link = store.links().getJSONObject(code);
					if (link != null) {
						data.add(obj("bindId", code, "visit_people", link.getIntValue("visit_people")));
					}
				}
				return obj("data", data);
			}
			case "delivery/assign/inner/search": {
				JSONArray data = new JSONArray();
				String keyword = c.get("keyword", "").toLowerCase(Locale.ROOT);
				for (ServerState.User u : store.users()) {
					if (data.size() < Integer.parseInt(c.get("pageSize", "20")) && (u.userName.toLowerCase(Locale.ROOT).contains(keyword)
							|| u.email.toLowerCase(Locale.ROOT).contains(keyword) || u.login.toLowerCase(Locale.ROOT).contains(keyword))) {
						data.add(assignee(u));
					}
				}
				return obj("data", data);
			}
			case "user_team/assign/check-user-inner": {
				// a user of this server by e-mail or mobile; another address comes back without an id
				String address = c.get("email", "").isEmpty() ? c.get("mobile", "") : c.get("email", "");
				ServerState.User u = address.isEmpty() ? null : store.userByAddress(address);
				return obj("data", u != null ? assignee(u) : obj("email", c.get("email", ""), "mobile", c.get("mobile", "")));
			}
			case "delivery/assign/notice-delivery-visitor": {
				// tells the link's assigned users of this server about it (their activity list)
				JSONObject link = linkOf(c.get("deliveryCode", ""), c.user);
				JSONObject node = store.node(link.getLongValue("neid"));
				for (Object o : link.containsKey("assignList") ? link.getJSONArray("assignList") : new JSONArray()) {
					ServerState.User to = ((JSONObject) o).getIntValue("targetType") == 3 ? store.userById(((JSONObject) o).getString("targetValue")) : null;
					if (to != null && node != null) {
						store.addDynamic(to, c.user, "delivery", node.getString("nsid"), node.getString("path"));
					}
				}
				return obj("message", "ok");
			}
			case "comment/get_auth_list": {
				// who may be mentioned on the file: the server's users matching query, a page from offsett
				List<JSONObject> found = new ArrayList<>();
				String query = c.get("query", "").trim().toLowerCase(Locale.ROOT);
				for (ServerState.User u : store.users()) {
					if (u.userName.toLowerCase(Locale.ROOT).contains(query) || u.email.toLowerCase(Locale.ROOT).contains(query)) {
						found.add(obj("uid", Integer.parseInt(u.userId), "user_name", u.userName, "email", u.email, "profile_color", "#3F7FBF"));
					}
				}
				int from = Math.min(found.size(), Integer.parseInt(c.get("offsett", "0")));
				List<JSONObject> page = found.subList(from, Math.min(found.size(), from + Integer.parseInt(c.get("limit", "20"))));
				return obj("total", found.size(), "size", found.size(), "contents", new JSONArray(new ArrayList<Object>(page)));
			}
			case "warehouse/add-file": {
				// files [{neid, nsid}] gathered into the user's warehouse, once each
				JSONArray kept = store.warehouse(c.user);
				for (Object o : JSON.parseArray(c.get("files", "[]"))) {
					long neid = ((JSONObject) o).getLongValue("neid");
					JSONObject node = store.node(neid);
					boolean there = false;
					for (Object k : kept) {
						there |= ((JSONObject) k).getLongValue("neid") == neid;
					}
					if (node != null && !there) {
						JSONObject f = store.metadata(node.getString("nsid"), node.getString("path"), c.user);
						f.put("id", store.nextId());
						f.put("name", f.getString("filename"));
						kept.add(f);
					}
				}
				store.save();
				return obj("message", "ok");
			}
			case "mixsharedelivery/get-delivery-space":
				// the spaces a multi-file share may take files from
				return obj("message", "ok", "companySpace", true, "companySpaceNsid", ServerState.ENT_NSID,
						"personSpace", config.getJSONObject("funs").getBooleanValue("personal_space"), "personSpaceNsid", ServerState.nsidOf("self", c.user));
			// ---- share links end ----
			case "fts_search":
				return search(c);
			case "intelligentrec/file/search":
				return sameNameFiles(c);
			case "intelligentrec/file/report":
				return obj("message", "ok");
			case "tag/get":
				return obj("tags", store.fileTags(Long.parseLong(c.get("neid", "0"))));
			case "tag/create": {
				// tags: the file's whole tag list as the app keeps it, [{name, ...}]
				List<String> names = new ArrayList<>();
				for (Object o : JSONArray.parseArray(c.get("tags", "[]"))) {
					names.add(((JSONObject) o).getString("name"));
				}
				return obj("tags", store.setFileTags(Long.parseLong(c.get("neid", "0")), names), "message", "ok");
			}
			case "template/list":
				return templates();
			case "v/m/client/notifaction/new-message-list/announce":
				return announcePage(c);
			case "mixshare/creation/check-file-rule":
				return mixshareCheckFiles(c);
			case "delivery/get-configuration":
				// links last a week unless the user picks otherwise, at most a year
				return obj("isRecordPassword", false, "customValid", true, "linkValid", LINK_VALID_DAYS, "maxValid", LINK_MAX_VALID_DAYS);
			case "mixshare/creation/create-mixshare":
				return mixshareCreate(c);
			case "mixshare/detail/update":
				return mixshareUpdate(c);
			case "mixshare/manage/list":
				return mixshareList(c);
			case "mixshare/detail/get":
				return mixshareDetail(mixshareOf(c));
			case "mixshare/manage/update-status":
				return mixshareStatus(c);
			case "mixshare/manage/delete":
				return mixshareDelete(c);
			case "warehouse/list":
				return obj("files", store.warehouse(c.user));
			case "warehouse/delete-file":
				return warehouseDelete(c);
			case "zoffice/router/form":
				c.params.put("__type", "text/html;charset=UTF-8");
				return page("Forms", "Forms of " + c.user.userName + " on " + config.getString("ent_name")).getBytes(StandardCharsets.UTF_8);
			// message center: MessageActivity's activity, comment and notice tabs
			case "msg/dynamic/list":
				return messagePage(store.dynamics(c.user), "dynamics", c);
			case "msg/comment/list":
				return messagePage(store.commentMessages(c.user), "comments", c);
			case "msg/dynamic/detail":
				return messageDetail(store.dynamics(c.user), "dynamic", c);
			case "msg/comment/detail":
				return messageDetail(store.commentMessages(c.user), "comment", c);
			case "msg/clean": {
				// type "dynamic" or "comment": everything up to the newest entry is cleared
				String kind = c.get("type", "");
				List<JSONObject> all = "dynamic".equals(kind) ? store.dynamics(c.user) : "comment".equals(kind) ? store.commentMessages(c.user) : null;
				if (all == null) {
					throw new Failure(400, "bad type", "unknown message type: " + kind);
				}
				if (!all.isEmpty()) {
					store.markMessages(c.user, kind, "clean", all.get(0).getLongValue("id"));
				}
				return obj("message", "ok");
			}
			case "msg/notice/list": {
				List<JSONObject> notices = store.notices(c.user);
				int offset = Integer.parseInt(c.get("offset", "0")), limit = Integer.parseInt(c.get("limit", "30"));
				return obj("total", notices.size(), "notices", new JSONArray(new ArrayList<Object>(notices.subList(Math.min(offset, notices.size()), Math.min(offset + limit, notices.size())))));
			}
			case "msg/notice/read":
				store.markMessages(c.user, "notice", "read", Long.parseLong(c.get("id", "0")));
				return obj("message", "ok");
			// package preview: PackageExtractActivity's archive listing
			case "pkg/router": {
				String[] t = target(c, "neid", null);
				if (!store.fileOf(t[0], t[1]).isFile()) {
					throw new Failure(404, "file not found", "file not found");
				}
				String key = Long.toHexString(Double.doubleToLongBits(Math.random())) + Long.toHexString(System.nanoTime());
				archiveKeys.put(key, t);
				return obj("meta_url", getBaseUrl() + "/v2/preview/archive?key=" + key);
			}
			case "preview/archive":
				return archiveListing(c);
			// permissions and grants: the grants on a file, the self-defined
			// privileges, the picker's settings and member lists
			case "auth/list_by_resource/":
			case "auth/list_by_resource":
				return obj("content", store.grants(c.get("nsid", ""), Long.parseLong(c.get("neid", "0"))));
			case "auth/privilege/list":
				return obj("content", config.containsKey("privileges") ? config.getJSONArray("privileges") : new JSONArray());
			case "impower/set/get":
				return obj("data", impowerSettings());
			case "org/list":
				return obj("content", departments(c.get("orgId", "")));
			case "orguser/list":
				return obj("content", departmentUsers(c.get("orgId", "")));
			case "user/list_for_pages":
			case "orguser/search":
			case "user_team/search/":
			case "user_team/search":
				return memberSearch(c, r);
			// ---- file locks, unlock applications, files from templates ----
			case "lock/databox":
			case "unlock/databox":
			case "lock/info/databox":
			case "lock/apply/databox":
				return approval6Lock(c, r);
			case "template/create":
				return approval6TemplateCreate(c);
			case "approval/createUploadTask": {
				String[] t = target(c, "neid", null);
				if (!store.fileOf(t[0], t[1]).isDirectory()) {
					throw new Failure(404, "file not found", "folder not found");
				}
				return approval6TaskView(store.openApproveUploadTask(c.user, t[0], t[1]));
			}
			case "approval/getTaskInfo":
				return approval6TaskView(approval6Task(c));
			case "approval/updateTaskCommit": {
				JSONObject task = approval6Task(c);
				if (!task.getString("applicant").equals(c.user.userId)) {
					throw new Failure(403, "forbidden", "only the applicant hands the task in");
				}
				store.submitApproveUploadTask(task, c.get("comment", ""));
				return obj("success", true, "message", "ok");
			}
			case "approval/getApprovalResource":
				return c.get("mask") != null ? workflow21Resource(c) : approval6Approvers(c);
			case "delivery/status":
				return workflow21DeliveryStatus(c);
			case "mobile/approve":
				return approval6Page(c);
			// ---- file locks end ----
			// ---- security classification: the secret levels and a file's level ----
			case "security-level/list-secret-tag": {
				JSONArray tags = store.secretTags();
				int size = Math.max(1, Integer.parseInt(c.get("pageSize", "100")));
				int from = Math.min(tags.size(), (Math.max(1, Integer.parseInt(c.get("pageIndex", "1"))) - 1) * size);
				return new JSONArray(tags.subList(from, Math.min(tags.size(), from + size)));
			}
			case "security-level/update-file-secretLevel":
				return store.setFileSecretLevel(c.get("neids", ""), Integer.parseInt(c.get("fileSecretId", "-1")));
			// ---- security classification end ----
			default:
				if (r.startsWith("team/list_by_id")) {
					return obj("content", teamMembers(r.substring("team/list_by_id".length()).replace("/", "")));
				}
				if (r.startsWith("auth/batch_create/databox")) {
					return grantsBatchCreate(c);
				}
				if (r.startsWith("delivery/info/")) {
					// a link's assigned users, as the link menu hands them to the editor
					JSONObject link = linkOf(r.substring("delivery/info/".length()), c.user);
					return obj("assignList", link.containsKey("assignList") ? link.getJSONArray("assignList") : new JSONArray());
				}
				throw new Failure(404, "not found", "no such call: " + r);
		}
	}

	// ---- login and account ----

	private JSONObject entLoginAddress(Call c) {
		String code = c.get("ent_code", "");
		if (!code.isEmpty() && !code.equals(config.getString("ent_code"))) {
			throw new Failure(404, "ent_code not found", "enterprise code not found");
		}
		// the enterprise-account panel posts to <ent_login_addr>/oauth/callback: this server
		return obj("ent_name", config.getString("ent_name"), "ent_login_addr", getBaseUrl(), "ent_sso_url", "", "ent_sso_login_type", "", "ent_sso_name", "");
	}

	private JSONObject login(Call c) throws IOException {
		String key = c.get("loginkey", c.get("login", c.get("email", c.get("mobile"))));
		// loginType 1: the password is the code sent to the mobile number (captcha/sendsms)
		ServerState.User user = "1".equals(c.get("loginType")) ? (store.checkCode(key, c.get("password")) ? store.userByAddress(key) : null)
				: store.authenticate(key, c.get("password"));
		if (user == null && "1".equals(c.get("loginType"))) {
			// the code screen counts the wrong codes by this state (five at most)
			throw new Failure(403, "bad mobile captcha", "Verification code error").with("state", 403);
		}
		if (user == null) {
			throw new Failure(401, "password error", "Account or password error");
		}
		if (!"1".equals(c.get("loginType"))) {
			loginSteps(user);
		}
		String session = store.openSession(user);
		c.exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + session + "; Path=/");
		return userInfo(user, session);
	}

	/**
	 * The steps config.json holds a password login back for (LoginPresenter opens their screens):
	 * a password to set on the page (password_reset), an expired password (password_expired), the
	 * e-mail check (email_check), then the second factor by SMS (second_auth with bit 1).
	 */
	private void loginSteps(ServerState.User user) throws IOException {
		if (listed("password_reset", user) && !store.stepDone(user, "password_reset")) {
			throw new Failure(403, "login:password reset", "Set a new password first").with("token", store.openStepToken(user, "password_reset"));
		}
		if (listed("password_expired", user) && !store.stepDone(user, "password_expired")) {
			throw new Failure(403, "login:password expired", "The password has expired").with("token", store.openStepToken(user, "password_expired"));
		}
		if (listed("email_check", user) && !store.stepDone(user, "email_check")) {
			throw new Failure(403, "login:email unchecked", "Check the e-mail address first");
		}
		if (config.getBooleanValue("second_auth") && (config.getIntValue("second_auth_type") & 1) != 0 && !user.mobile.isEmpty()) {
			throw new Failure(403, "login:second auth", "Enter the code sent to your mobile")
					.with("tfa_id", store.openStepToken(user, "tfa")).with("mobile", user.mobile);
		}
	}

	private boolean listed(String key, ServerState.User user) {
		JSONArray logins = config.getJSONArray(key);
		return logins != null && logins.contains(user.login);
	}

	/** The second factor: the code sent to the mobile of the login the tfa id (cookie) holds back. */
	private JSONObject secondAuthSms(Call c) throws IOException {
		String tfaId = cookie(c.exchange, "X-LENOVO-TFA-ID");
		ServerState.User user = store.stepTokenUser(tfaId, "tfa", false);
		if (user == null) {
			throw new Failure(401, "tfa expired", "The login has expired, sign in again");
		}
		if (!store.checkCode(user.mobile, c.get("verify_code"))) {
			throw new Failure(403, "bad mobile captcha", "Verification code error");
		}
		store.stepTokenUser(tfaId, "tfa", true);
		String session = store.openSession(user);
		c.exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + session + "; Path=/");
		return userInfo(user, session);
	}

	private static String cookie(HttpExchange ex, String name) {
		List<String> cookies = ex.getRequestHeaders().get("Cookie");
		for (String header : cookies == null ? new ArrayList<String>() : cookies) {
			for (String part : header.split(";")) {
				if (part.trim().startsWith(name + "=")) {
					return part.trim().substring(name.length() + 1);
				}
			}
		}
		return null;
	}

	/** A new password for the user (signed in, or holding an expired password's token): the old one must match. */
	private JSONObject passwordModify(Call c, ServerState.User user) throws IOException {
		if (user == null) {
			throw new Failure(401, "token expired", "The link has expired, sign in again");
		}
		if (store.authenticate(user.login, c.get("old_password")) == null) {
			throw new Failure(403, "password error", "The old password is wrong");
		}
		if (c.get("password", "").length() < 6) {
			throw new Failure(400, "password too short", "The new password is too short");
		}
		store.setPassword(user, c.get("password"));
		store.markStepDone(user, "password_expired");
		if (c.get("token") != null) {
			store.stepTokenUser(c.get("token"), "password_expired", true);
		}
		return obj("message", "ok");
	}

	/**
	 * The login pages the app shows in a web view: the OAuth sign-in (oauth/authorize, which hands
	 * the session to BoxMessage.ThirdLoginSuccess), the find-password page (user/find_password: a
	 * code to the account's e-mail or mobile, then a new password; FindPassword.findPasswordSucceed)
	 * and setting a new password (user/setup_password?resetPwdToken=; BoxMessage.ThirdSetPwd).
	 */
	private String loginPage(Call c) throws IOException {
		String r = c.route;
		String done = null;
		String note = "";
		try {
			if ("POST".equals(c.method) && r.equals("oauth/authorize")) {
				ServerState.User user = store.authenticate(c.get("username"), c.get("password"));
				if (user == null) {
					throw new Failure(401, "password error", "Account or password error");
				}
				done = "BoxMessage.ThirdLoginSuccess('" + obj("session", store.openSession(user)).toJSONString() + "')";
			} else if ("POST".equals(c.method) && r.equals("user/find_password") && c.get("verify_code") == null) {
				sendCode(c, c.get("account", ""));
				note = "A code was sent to " + c.get("account");
			} else if ("POST".equals(c.method) && r.equals("user/find_password")) {
				ServerState.User user = store.userByAddress(c.get("account"));
				if (user == null || !store.checkCode(c.get("account"), c.get("verify_code"))) {
					throw new Failure(403, "captcha error", "Verification code error");
				}
				store.setPassword(user, c.get("password", ""));
				done = "FindPassword.findPasswordSucceed()";
			} else if ("POST".equals(c.method)) {
				ServerState.User user = store.stepTokenUser(c.get("resetPwdToken"), "password_reset", true);
				if (user == null) {
					throw new Failure(401, "token expired", "The link has expired, sign in again");
				}
				store.setPassword(user, c.get("password", ""));
				store.markStepDone(user, "password_reset");
				done = "BoxMessage.ThirdSetPwd()";
			}
		} catch (Failure f) {
			note = f.getMessage();
		}
		if (done != null) {
			return "<!DOCTYPE html><html><body><p>Done.</p><script>" + done + "</script></body></html>";
		}
		String fields = r.equals("oauth/authorize") ? "<input name=\"username\"><input name=\"password\" type=\"password\">"
				: r.equals("user/find_password") ? "<input name=\"account\" value=\"" + c.get("account", "").replace("\"", "") + "\"><input name=\"verify_code\"><input name=\"password\" type=\"password\">"
				: "<input type=\"hidden\" name=\"resetPwdToken\" value=\"" + c.get("resetPwdToken", "").replace("\"", "") + "\"><input name=\"password\" type=\"password\">";
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + r + "</title></head><body><p>" + note.replace("<", "&lt;")
				+ "</p><form method=\"post\">" + fields + "<button>OK</button></form></body></html>";
	}

	/** Sends a code to a registered mobile number or e-mail address. */
	private JSONObject sendCode(Call c, String to) throws IOException {
		if (store.userByAddress(to) == null) {
			throw new Failure(404, "user not found", "The account does not exist");
		}
		store.sendCode(to);
		return obj("message", "ok");
	}

	/** The signed-in user scans, confirms or cancels another device's QR login (sid, challenge). */
	private JSONObject qrLoginStep(Call c, String state) throws IOException {
		if (!store.stepQrLogin(c.get("sid", ""), c.get("challenge", ""), state, c.user)) {
			throw new Failure(410, "qrcode expired", "The QR code has expired");
		}
		return obj("message", "ok");
	}

	private JSONObject userInfo(ServerState.User u, String session) {
		long used = sizeOf(store.spaceRoot(ServerState.nsidOf("self", u)));
		JSONObject info = obj("account_id", "1", "user_id", u.userId, "user_name", u.userName, "user_slug", u.login,
				"role", u.role, "mobile", u.mobile, "email", u.email, "email_chk", !u.email.isEmpty(), "mobile_chk", !u.mobile.isEmpty(),
				"used", used, "quota", 10L * 1024 * 1024 * 1024, "preview_support", true,
				"second_auth", config.getBooleanValue("second_auth"), "second_auth_type", config.getIntValue("second_auth_type"),
				"profile_color", "#3F7FBF", "is_private_dc", false, "waterMarkUpdate", false);
		info.put(SESSION_COOKIE, session);
		return info;
	}

	private static long sizeOf(File f) {
		if (f.isFile()) {
			return f.length();
		}
		long sum = 0;
		File[] list = f.listFiles();
		if (list != null) {
			for (File c : list) {
				sum += sizeOf(c);
			}
		}
		return sum;
	}

	private JSONObject tfaRegister(Call c) throws IOException {
		String key = c.user.userId + "/" + c.get("device_id", "");
		JSONObject device = store.table("devices").getJSONObject(key);
		if (device == null) {
			device = obj("device_id", c.get("device_id", ""), "token", c.get("token", ""), "secret", store.randomSecret());
			store.table("devices").put(key, device);
			store.save();
		}
		return obj("registered", "YES", "secret", device.getString("secret"));
	}

	// ---- approvals ----

	/** The app's mask of an approval request -> its action type: 4 download ("7"), 64 delete ("8"). */
	private static String approvalAction(int mask) {
		if (mask == 4) {
			return "7";
		}
		if (mask == 64) {
			return "8";
		}
		throw new Failure(400, "unsupported approval", "no approval for mask " + mask);
	}

	/**
	 * Asks for an approval to download or delete the files in "list" ({neid, version} each). The
	 * approvers are the admins (users.txt role) other than the applicant; the approval waits for
	 * one of them (status "1").
	 */
	private JSONObject approvalCreate(Call c) throws IOException {
		String action = workflow21Action(c);
		JSONArray list = JSON.parseArray(c.get("list", "[]"));
		JSONArray files = new JSONArray();
		List<String> names = new ArrayList<>();
		for (Object o : list) {
			long neid = ((JSONObject) o).getLongValue("neid");
			JSONObject node = store.node(neid);
			if (node == null) {
				throw new Failure(404, "file not found", "file not found");
			}
			files.add(neid);
			String path = node.getString("path");
			names.add(path.substring(path.lastIndexOf('/') + 1));
		}
		if (files.isEmpty()) {
			throw new Failure(400, "no files", "no files to approve");
		}
		JSONArray approvers = new JSONArray();
		for (ServerState.User u : store.users()) {
			if ("admin".equals(u.role) && !u.userId.equals(c.user.userId)) {
				approvers.add(u.userId);
			}
		}
		if (approvers.isEmpty()) {
			throw new Failure(400, "no approver", "no approver for this request");
		}
		String id = String.valueOf(store.nextId());
		long now = System.currentTimeMillis();
		JSONObject a = obj("approval_id", id, "approval_name", String.join(", ", names), "action_type", action,
				"applicant", c.user.userId, "appli_comment", c.get("applyDesc", ""), "ctime", now, "mtime", now,
				"status", "1", "approvers", approvers, "files", files, "handler", "", "handle_time", 0L, "comment", "");
		store.approvals().put(id, a);
		store.save();
		return obj("message", "ok", "approval_id", id);
	}

	// ---- share links ----

	/**
	 * A public link to one of the caller's files: kept under a new delivery code, its address this server's
	 * /link/{code}; the reply is the link as the link screens read it (ShareLinkInfo.fromJson).
	 */
	private JSONObject linkCreate(Call c) throws IOException {
		long neid = Long.parseLong(c.get("neid", "0"));
		if (store.node(neid) == null) {
			throw new Failure(404, "file not found", "file not found");
		}
		String code = store.randomSecret().toLowerCase();
		JSONObject link = obj("code", code, "url", getBaseUrl() + "/link/" + code, "neid", String.valueOf(neid),
				"nsid", c.get("nsid", ""), "creator", c.user.userId, "ctime", System.currentTimeMillis());
		linkSettings(c, link);
		store.links().put(code, link);
		store.save();
		JSONObject reply = link.clone();
		reply.put("message", "ok");
		return reply;
	}

	/** The settings of a create or edit call (delivery/create_ex, delivery/update) written into the link. */
	private static void linkSettings(Call c, JSONObject link) {
		link.put("name", c.get("name", ""));
		link.put("mode", c.get("mode", ""));
		link.put("allowEdit", Boolean.parseBoolean(c.get("allowEdit", "false")));
		link.put("password", c.get("password", ""));
		link.put("expiration", c.get("expiration", "-1"));
		link.put("rest_dl", Integer.parseInt(c.get("dl_limit", "-1")));
		link.put("only_staff", Integer.parseInt(c.get("staff_only", "0")));
		link.put("security", Integer.parseInt(c.get("security", "0")));
		link.put("mirror_version", Integer.parseInt(c.get("mirror_ver", "0")));
		link.put("addWaterMark", Boolean.parseBoolean(c.get("addWaterMark", "false")));
		link.put("is_smartshare", Integer.parseInt(c.get("is_smartshare", "0")));
		link.put("receiver_setting", Integer.parseInt(c.get("receiver_setting", "0")));
		// the assigned users count only for visit mode 3; an edit that sends none keeps them
		if (link.getIntValue("only_staff") != 3) {
			link.remove("assignList");
		} else if (c.get("assignList") != null) {
			link.put("assignList", JSON.parseArray(c.get("assignList")));
		}
	}

	/** The caller's link of that code; 404 when there is none. */
	private JSONObject linkOf(String code, ServerState.User user) {
		JSONObject link = store.links().getJSONObject(code);
		if (link == null || !user.userId.equals(link.getString("creator"))) {
			throw new Failure(404, "link not found", "link not found");
		}
		return link;
	}

	/** Saves the edited settings of the caller's link (delivery_code); the reply is the link as created. */
	private JSONObject linkUpdate(Call c) throws IOException {
		JSONObject link = linkOf(c.get("delivery_code", ""), c.user);
		linkSettings(c, link);
		store.save();
		JSONObject reply = link.clone();
		reply.put("message", "ok");
		return reply;
	}

	/** A user as the assigned-user picker lists one (DestineModel). */
	private static JSONObject assignee(ServerState.User u) {
		return obj("id", Long.parseLong(u.userId), "agentType", "user", "name", u.userName, "email", u.email, "mobile", u.mobile);
	}

	/**
	 * The private-cloud link policy for a file: uploads only into folders, links valid at most
	 * LINK_MAX_VALID_DAYS, no forced switches, no download limit (-1), no offline control (eod_id -1).
	 */
	private JSONObject privateLinkPolicy(Call c) {
		JSONObject node = store.node(Long.parseLong(c.get("neid", "0")));
		if (node == null) {
			throw new Failure(404, "file not found", "file not found");
		}
		boolean dir = store.fileOf(node.getString("nsid"), node.getString("path")).isDirectory();
		return obj("mode", dir ? "rwp" : "rp", "is_login_verify", false, "is_snapshot", false,
				"is_protected", false, "is_checked_watermark", false, "is_approval", false,
				"max_expiration", LINK_MAX_VALID_DAYS, "max_download_count", -1, "eod_id", -1, "approvers", new JSONArray());
	}

	/**
	 * Creates a private-cloud link (or saves the one with the given id), kept with the public ones by
	 * code; reply = the link under the keys PrivateShareLinkInfo reads. An eod object's read window
	 * ("yyyy-MM-dd HH:mm:ss", an open end empty) is kept in milliseconds, as EodInfo reads it.
	 */
	private JSONObject privateLinkCreate(Call c) throws IOException {
		long neid = Long.parseLong(c.get("neid", "0"));
		if (store.node(neid) == null) {
			throw new Failure(404, "file not found", "file not found");
		}
		JSONObject link = null;
		String id = c.get("id", "");
		for (Object o : store.links().values()) {
			if (!id.isEmpty() && id.equals(((JSONObject) o).getString("id"))) {
				link = (JSONObject) o;
			}
		}
		if (link == null) {
			String code = store.randomSecret().toLowerCase();
			link = obj("code", code, "url", getBaseUrl() + "/link/" + code, "id", String.valueOf(store.links().size() + 1),
					"neid", String.valueOf(neid), "nsid", c.get("nsid", ""), "creator", c.user.userId,
					"ctime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()),
					"delivery_status", 1);
		}
		boolean approval = Boolean.parseBoolean(c.get("is_approval", "false"));
		link.put("creator_remark", c.get("creator_remark", ""));
		link.put("mode", c.get("mode", ""));
		link.put("password", c.get("password", ""));
		link.put("expiration", c.get("expiration", "-1"));
		link.put("limited_download", Integer.parseInt(c.get("limited_download", "-1")));
		link.put("is_snapshot", Boolean.parseBoolean(c.get("is_snapshot", "false")));
		link.put("is_checked_watermark", Boolean.parseBoolean(c.get("is_checked_watermark", "false")));
		link.put("is_login_verify", Boolean.parseBoolean(c.get("is_login_verify", "false")));
		link.put("is_approval", approval);
		link.put("approve_status", approval ? 1 : 2);
		String eodText = c.get("eod", "");
		if (eodText.isEmpty()) {
			link.put("eod_id", -1);
			link.remove("eod");
		} else {
			JSONObject eod = JSONObject.parseObject(eodText);
			for (String key : new String[]{"read_start_time", "read_end_time"}) {
				String time = eod.getString(key);
				try {
					eod.put(key, time == null || time.isEmpty() ? 0L
							: new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime());
				} catch (java.text.ParseException e) {
					throw new Failure(400, "bad " + key, "bad " + key);
				}
			}
			eod.put("id", Long.parseLong(link.getString("id")));
			link.put("eod_id", eod.getLongValue("id"));
			link.put("eod", eod);
		}
		store.links().put(link.getString("code"), link);
		store.save();
		JSONObject reply = link.clone();
		reply.put("message", "ok");
		return reply;
	}

	/** The file's private-cloud links (those link/create made), newest first, under "result". */
	private JSONObject privateLinkHistory(Call c) {
		String neid = c.get("neid", "0");
		List<JSONObject> found = new ArrayList<>();
		for (Object o : store.links().values()) {
			JSONObject link = (JSONObject) o;
			if (neid.equals(link.getString("neid")) && link.containsKey("creator_remark")) {
				found.add(link);
			}
		}
		found.sort((a, b) -> b.getString("ctime").compareTo(a.getString("ctime")) != 0
				? b.getString("ctime").compareTo(a.getString("ctime"))
				: Integer.compare(b.getIntValue("id"), a.getIntValue("id")));
		return obj("result", new JSONArray(new ArrayList<Object>(found)));
	}

	/** Deletes the private-cloud links of the comma-separated link_hashs (their codes). */
	private JSONObject privateLinkDelete(Call c) throws IOException {
		String[] codes = c.get("link_hashs", "").split(",");
		for (String code : codes) {
			if (!store.links().containsKey(code)) {
				throw new Failure(404, "link not found", "link not found");
			}
		}
		for (String code : codes) {
			store.links().remove(code);
		}
		store.save();
		return obj("message", "ok");
	}

	// ---- message center ----

	/** Page "page" (from 1) of page_size entries under the key given, and the total: {total, key: [...]}. */
	private JSONObject messagePage(List<JSONObject> all, String key, Call c) {
		int page = Math.max(1, Integer.parseInt(c.get("page", "1"))), size = Integer.parseInt(c.get("page_size", "30"));
		int from = Math.min((page - 1) * size, all.size());
		return obj("total", all.size(), key, new JSONArray(new ArrayList<Object>(all.subList(from, Math.min(from + size, all.size())))));
	}

	/** One entry by id; the user has read the kind's entries up to it. 404 for an entry the user does not have. */
	private JSONObject messageDetail(List<JSONObject> all, String kind, Call c) throws IOException {
		long id = Long.parseLong(c.get("id", "0"));
		for (JSONObject entry : all) {
			if (entry.getLongValue("id") == id) {
				store.markMessages(c.user, kind, "read", id);
				return entry;
			}
		}
		throw new Failure(404, "not found", "no such message");
	}

	/** The archives pkg/router handed out, by their key: {nsid, path}. */
	private final Map<String, String[]> archiveKeys = new java.util.concurrent.ConcurrentHashMap<>();

	/**
	 * The entries of a zip archive directly under "dir" (the archive's top when absent), from
	 * offset: {status: "OK", info: {file_list: [{path, bytes, type (0 folder, 1 file), meta_url of a
	 * folder}], is_encrypted}}; an unknown key or a file that is no zip archive gives 404 / 400.
	 */
	private JSONObject archiveListing(Call c) throws IOException {
		String key = c.get("key", "");
		String[] t = archiveKeys.get(key);
		if (t == null) {
			throw new Failure(404, "file not found", "no such archive");
		}
		String dir = c.get("dir", "").replaceAll("^/+|/+$", "");
		String prefix = dir.isEmpty() ? "" : dir + "/";
		Map<String, Long> children = new java.util.TreeMap<>();
		boolean encrypted = false;
		try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(store.fileOf(t[0], t[1]))) {
			for (java.util.zip.ZipEntry e : java.util.Collections.list(zip.entries())) {
				if (!e.getName().startsWith(prefix) || e.getName().length() == prefix.length()) {
					continue;
				}
				if (!e.isDirectory()) {
					// java.util.zip refuses to open an encrypted entry
					try (InputStream in = zip.getInputStream(e)) {
						in.read();
					} catch (java.util.zip.ZipException refused) {
						encrypted = true;
					}
				}
				String rest = e.getName().substring(prefix.length());
				int slash = rest.indexOf('/');
				if (slash >= 0) {
					children.put(prefix + rest.substring(0, slash), -1L);
				} else {
					children.put(prefix + rest, e.getSize());
				}
			}
		} catch (java.util.zip.ZipException e) {
			throw new Failure(400, "file_type_error", "this file is no zip archive");
		}
		JSONArray list = new JSONArray();
		int offset = Math.max(0, Integer.parseInt(c.get("offset", "0")));
		int index = 0;
		for (Map.Entry<String, Long> e : children.entrySet()) {
			if (index++ < offset) {
				continue;
			}
			boolean folder = e.getValue() < 0;
			JSONObject item = obj("path", "/" + e.getKey(), "bytes", folder ? 0 : e.getValue(), "type", folder ? 0 : 1);
			if (folder) {
				item.put("meta_url", getBaseUrl() + "/v2/preview/archive?key=" + key + "&dir=" + java.net.URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8));
			}
			list.add(item);
		}
		return obj("status", "OK", "info", obj("file_list", list, "is_encrypted", encrypted));
	}

	/** The file's links, newest first, from start, at most size; type 1 common, 2 security, 3 smart-share, else all. */
	private JSONObject linkHistory(Call c) {
		String neid = c.get("neid", "0");
		int type = Integer.parseInt(c.get("type", "0"));
		List<JSONObject> found = new ArrayList<>();
		for (Object o : store.links().values()) {
			JSONObject link = (JSONObject) o;
			int security = link.getIntValue("security");
			int smart = link.getIntValue("is_smartshare");
			boolean ofType = type == 1 ? security == 0 && smart == 0 : type == 2 ? security == 1 : type == 3 ? smart == 1 && security == 0 : true;
			if (neid.equals(link.getString("neid")) && ofType) {
				found.add(link);
			}
		}
		found.sort((a, b) -> Long.compare(b.getLongValue("ctime"), a.getLongValue("ctime")));
		int start = Math.min(found.size(), Integer.parseInt(c.get("start", "0")));
		int end = Math.min(found.size(), start + Integer.parseInt(c.get("size", "200")));
		return obj("result", new JSONArray(new ArrayList<Object>(found.subList(start, end))));
	}

	/** Deletes the links of the comma-separated delivery_codes. */
	private JSONObject linkDelete(Call c) throws IOException {
		for (String code : c.get("delivery_codes", "").split(",")) {
			if (!store.links().containsKey(code)) {
				throw new Failure(404, "link not found", "link not found");
			}
		}
		for (String code : c.get("delivery_codes", "").split(",")) {
			store.links().remove(code);
		}
		store.save();
		return obj("message", "ok");
	}

	// ---- multi-file shares ----

	/** Days a new link is valid by default, and the most a user may choose. */
	private static final int LINK_VALID_DAYS = 7;
	private static final int LINK_MAX_VALID_DAYS = 365;

	/** The file of a neid as a multi-file share lists it: place, name, size, time; null if unknown. */
	/** Whether the file (neid) is within the online preview size limit of config.json, and the limit. */
	private JSONObject previewLimit(Call c) {
		JSONObject node = store.node(Long.parseLong(c.get("neid", "0")));
		if (node == null) {
			throw new Failure(404, "file_not_found", "File not found");
		}
		long limit = config.containsKey("preview_size_limit") ? config.getLongValue("preview_size_limit") : 500L * 1024 * 1024;
		long size = store.fileOf(node.getString("nsid"), node.getString("path")).length();
		return obj("previewSizeLimit", limit, "checkSizeResult", size <= limit);
	}

	private JSONObject shareFile(long neid) {
		JSONObject node = store.node(neid);
		if (node == null) {
			return null;
		}
		File f = store.fileOf(node.getString("nsid"), node.getString("path"));
		String path = node.getString("path");
		return obj("neid", neid, "nsid", node.getString("nsid"), "path", path, "name", path.substring(path.lastIndexOf('/') + 1),
				"size", f.length(), "mtime", f.lastModified(), "access_mode", 0, "preview", true, "download", true);
	}

	/** Every file the app names may be shared with preview and download; unknown files are filtered out. */
	private JSONObject mixshareCheckFiles(Call c) {
		JSONArray files = new JSONArray();
		JSONArray filtered = new JSONArray();
		for (Object o : JSON.parseArray(c.get("files", "[]"))) {
			JSONObject f = (JSONObject) o;
			JSONObject file = shareFile(f.getLongValue("neid"));
			if (file == null) {
				filtered.add(f);
			} else {
				files.add(file);
			}
		}
		return obj("needPassword", false, "maxValid", LINK_MAX_VALID_DAYS, "keepMirror", false, "downloadWater", false, "onlyStaff", 0,
				"enableWaterMark", false, "customValid", true, "isRecordPassword", false, "linkValid", LINK_VALID_DAYS,
				"needShieldAccessAfterAuth", 0, "files", files, "filteredFiles", filtered, "staffOnlyList", "");
	}

	/** Settings and files of a create or edit call written into the share record. */
	private void mixshareSettings(Call c, JSONObject share) {
		for (String key : new String[]{"name", "password", "expiration", "description"}) {
			share.put(key, c.get(key, key.equals("expiration") ? "-1" : ""));
		}
		for (String key : new String[]{"needPassword", "keepMirror", "downloadWater", "customValid"}) {
			share.put(key, Boolean.parseBoolean(c.get(key, "false")));
		}
		share.put("onlyStaff", Integer.parseInt(c.get("onlyStaff", "0")));
		JSONArray files = new JSONArray();
		for (Object o : JSON.parseArray(c.get("files", "[]"))) {
			JSONObject f = (JSONObject) o;
			JSONObject file = shareFile(f.getLongValue("neid"));
			if (file == null) {
				throw new Failure(404, "file not found", "file not found");
			}
			file.put("preview", f.getBooleanValue("preview"));
			file.put("download", f.getBooleanValue("download"));
			file.put("downloadTimes", f.containsKey("downloadTimes") ? f.getIntValue("downloadTimes") : -1);
			file.put("description", f.getString("description"));
			files.add(file);
		}
		if (files.isEmpty()) {
			throw new Failure(400, "no files", "a share needs at least one file");
		}
		share.put("files", files);
		share.put("mtime", System.currentTimeMillis());
	}

	private JSONObject mixshareCreate(Call c) throws IOException {
		long id = store.nextId();
		String code = store.randomSecret().toLowerCase();
		JSONObject share = obj("deliveryId", id, "mixshareCode", code, "url", getBaseUrl() + "/mixshare/" + code,
				"uid", c.user.userId, "status", 1, "counterDownload", 0, "ctime", System.currentTimeMillis());
		mixshareSettings(c, share);
		store.mixshares().put(String.valueOf(id), share);
		store.save();
		return obj("deliveryId", id, "mixshareCode", code, "deliveryUrl", share.getString("url"), "password", share.getString("password"),
				"needApproval", false, "files", share.getJSONArray("files"), "filteredFiles", new JSONArray(), "approvalPersonList", new JSONArray());
	}

	private JSONObject mixshareUpdate(Call c) throws IOException {
		JSONObject share = mixshareOf(c);
		mixshareSettings(c, share);
		store.save();
		return obj("needApproval", false, "files", share.getJSONArray("files"), "filteredFiles", new JSONArray(), "approvalPersonList", new JSONArray());
	}

	/** The caller's share named by deliveryId; 404 when there is none. */
	private JSONObject mixshareOf(Call c) {
		JSONObject share = store.mixshares().getJSONObject(c.get("deliveryId", ""));
		if (share == null || !c.user.userId.equals(share.getString("uid"))) {
			throw new Failure(404, "share not found", "share not found");
		}
		return share;
	}

	/** 1 while the share is valid (no expiry, or an expiry date from today on), else 0. */
	private static int mixshareValid(JSONObject share) {
		String expiration = share.getString("expiration");
		if (expiration == null || "-1".equals(expiration)) {
			return 1;
		}
		String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
		return expiration.substring(0, Math.min(10, expiration.length())).compareTo(today) >= 0 ? 1 : 0;
	}

	/** A share as a row of the list reads it. */
	private static JSONObject mixshareItem(JSONObject share) {
		return obj("deliveryId", share.getLongValue("deliveryId"), "name", share.getString("name"), "counterDownload", share.getIntValue("counterDownload"),
				"expiration", share.getString("expiration"), "ctime", share.getString("ctime"), "mtime", share.getString("mtime"),
				"description", share.getString("description"), "password", share.getString("password"), "deliveryUrl", share.getString("url"),
				"status", share.getIntValue("status"), "expired", mixshareValid(share));
	}

	private static JSONObject mixshareDetail(JSONObject share) {
		JSONObject d = share.clone();
		d.put("assignList", new JSONArray());
		return d;
	}

	/** The caller's shares, newest first, filtered by validity (expired 1/0), status and a name keyword, one page. */
	private JSONObject mixshareList(Call c) {
		int expired = Integer.parseInt(c.get("expired", "-1"));
		int status = Integer.parseInt(c.get("status", "-1"));
		String keyword = c.get("keyword", "").toLowerCase(Locale.ROOT);
		int pageIndex = Math.max(1, Integer.parseInt(c.get("pageIndex", "1")));
		int pageSize = Math.max(1, Integer.parseInt(c.get("pageSize", "50")));
		List<JSONObject> found = new ArrayList<>();
		for (Object o : store.mixshares().values()) {
			JSONObject share = (JSONObject) o;
			if (c.user.userId.equals(share.getString("uid"))
					&& (expired == -1 || mixshareValid(share) == expired)
					&& (status == -1 || share.getIntValue("status") == status)
					&& share.getString("name").toLowerCase(Locale.ROOT).contains(keyword)) {
				found.add(mixshareItem(share));
			}
		}
		found.sort((a, b) -> Long.compare(b.getLongValue("deliveryId"), a.getLongValue("deliveryId")));
		int start = Math.min(found.size(), (pageIndex - 1) * pageSize);
		int end = Math.min(found.size(), start + pageSize);
		return obj("total", found.size(), "pageIndex", pageIndex, "pageSize", pageSize, "list", new JSONArray(new ArrayList<Object>(found.subList(start, end))));
	}

	private JSONObject mixshareStatus(Call c) throws IOException {
		JSONObject share = mixshareOf(c);
		share.put("status", Integer.parseInt(c.get("status", "1")));
		store.save();
		return mixshareItem(share);
	}

	private JSONObject mixshareDelete(Call c) throws IOException {
		JSONArray ids = JSON.parseArray(c.get("deliveryIds", "[]"));
		for (Object id : ids) {
			c.params.put("deliveryId", String.valueOf(id));
			mixshareOf(c);
		}
		for (Object id : ids) {
			store.mixshares().remove(String.valueOf(id));
		}
		store.save();
		return obj("deleted", ids.size());
	}

	private JSONObject warehouseDelete(Call c) throws IOException {
		JSONArray ids = JSON.parseArray(c.get("ids", "[]"));
		store.warehouse(c.user).removeIf(f -> ids.contains(((JSONObject) f).getLongValue("id")) || ids.contains(((JSONObject) f).getIntValue("id")));
		store.save();
		return obj("message", "ok");
	}

	private boolean approvalOfApplicant(JSONObject a, ServerState.User user) {
		return user.userId.equals(a.getString("applicant"));
	}

	private boolean approvalOfApprover(JSONObject a, ServerState.User user) {
		return a.getJSONArray("approvers").contains(user.userId);
	}

	/** An approval as the viewer sees it: userRole "1" applicant, "2" approver. */
	private JSONObject approvalView(JSONObject a, ServerState.User viewer) {
		ServerState.User applicant = store.userById(a.getString("applicant"));
		JSONObject v = obj("id", Integer.parseInt(a.getString("approval_id")), "approval_id", a.getString("approval_id"),
				"approval_name", a.getString("approval_name"), "action_type", a.getString("action_type"),
				"applicantUser", obj("user_name", applicant.userName, "email", applicant.email).toJSONString(),
				"appli_comment", a.getString("appli_comment"), "ctime", a.getLongValue("ctime"), "mtime", a.getLongValue("mtime"),
				"status", a.getString("status"), "userRole", approvalOfApplicant(a, viewer) ? "1" : "2",
				"approvalSystem", 0, "level", 1);
		// for an approver, msg_status is where the approval stands for him: waiting ("1") or done
		v.put("msg_status", a.getString("status"));
		return v;
	}

	/**
	 * The viewer's approvals, newest first: userRole "1" those he asked for, "2" those waiting for
	 * or handled by him, "0" both; status a comma list of the statuses kept. A plain JSON array.
	 */
	private JSONArray approvalList(Call c) {
		String role = c.get("userRole", "0");
		String status = c.get("status", "");
		List<String> statuses = status.isEmpty() ? null : java.util.Arrays.asList(status.split(","));
		List<JSONObject> found = new ArrayList<>();
		for (Object o : store.approvals().values()) {
			JSONObject a = (JSONObject) o;
			boolean mine = approvalOfApplicant(a, c.user);
			boolean toMe = approvalOfApprover(a, c.user);
			boolean keep = "1".equals(role) ? mine : "2".equals(role) ? toMe : (mine || toMe);
			if (keep && (statuses == null || statuses.contains(a.getString("status")))) {
				found.add(a);
			}
		}
		found.sort((x, y) -> Long.compare(y.getLongValue("ctime"), x.getLongValue("ctime")));
		int offset = Integer.parseInt(c.get("offset", "0"));
		int limit = Integer.parseInt(c.get("limit", "50"));
		JSONArray out = new JSONArray();
		for (int i = Math.max(offset, 0); i < found.size() && out.size() < limit; i++) {
			out.add(approvalView(found.get(i), c.user));
		}
		return out;
	}

	private JSONObject approvalFor(Call c, String id) {
		JSONObject a = store.approvals().getJSONObject(id);
		if (a == null || !(approvalOfApplicant(a, c.user) || approvalOfApprover(a, c.user))) {
			throw new Failure(404, "approval not found", "approval not found");
		}
		return a;
	}

	/** One approval with its flow: the one level of approvers, and who handled it when. */
	private JSONObject approvalDetail(Call c) {
		JSONObject a = approvalFor(c, c.get("id", ""));
		JSONObject v = approvalView(a, c.user);
		JSONArray waiting = new JSONArray();
		for (Object uid : a.getJSONArray("approvers")) {
			ServerState.User u = store.userById((String) uid);
			if (!u.userId.equals(a.getString("handler"))) {
				waiting.add(obj("name", u.userName, "email", u.email));
			}
		}
		JSONObject level = obj("level", 1, "status", a.getString("status"), "approvalUsers", waiting);
		ServerState.User handler = store.userById(a.getString("handler"));
		if (handler != null) {
			level.put("handleApprover", obj("name", handler.userName, "email", handler.email));
			level.put("handleTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).format(new Date(a.getLongValue("handle_time"))));
			level.put("approvalComment", a.getString("comment"));
		}
		v.put("approverInfo", obj("levelSize", 1, "approvals", JSONArray.parseArray("[" + level.toJSONString() + "]")));
		return v;
	}

	// ---- exchange ----

	/**
	 * Starts an exchange: a sent record for the sender and a received one for the receiver (the
	 * typed account: login name, e-mail or mobile; else the sender himself), both with the rule's
	 * channel, a new serial number and the first file's path; the first file is the snapshot.
	 */
	private JSONObject exchangeLaunch(Call c, boolean batch) throws IOException {
		JSONObject rule = null;
		JSONObject exchange = config.getJSONObject("exchange");
		JSONArray manuals = exchange == null ? null : exchange.getJSONArray("exchange_manuals");
		for (int i = 0; manuals != null && i < manuals.size(); i++) {
			if (c.get("send_id", "").equals(manuals.getJSONObject(i).getString("id"))) {
				rule = manuals.getJSONObject(i);
			}
		}
		if (rule == null) {
			throw new Failure(404, "rule not found", "exchange rule not found");
		}
		JSONArray files = batch ? JSON.parseArray(c.get("content", "[]")) : JSONArray.parseArray("[" + obj("neid", c.get("neid"), "nsid", c.get("nsid"),
				"path", c.get("path"), "pathType", c.get("pathType")).toJSONString() + "]");
		if (files.isEmpty()) {
			throw new Failure(400, "no files", "no files to exchange");
		}
		ServerState.User receiver = c.user;
		if ("1".equals(c.get("send_way")) || c.get("receiver") != null) {
			String typed = c.get("receiver", "");
			receiver = store.users().stream().filter(u -> u.login.equals(typed)).findFirst().orElse(store.userByAddress(typed));
			if (receiver == null) {
				throw new Failure(404, "receiver not found", "The receiver does not exist");
			}
		}
		JSONObject first = files.getJSONObject(0);
		JSONObject channel = rule.getJSONObject("exchangeChannel");
		String serial = "EX-" + store.nextId();
		// times in milliseconds, as the record's detail screen reads them
		String now = String.valueOf(System.currentTimeMillis());
		JSONObject sent = obj("id", serial, "serialNumber", serial, "type", 0, "status", 0, "mode", 1, "channelName", channel == null ? "" : channel.getString("name"),
				"filenum", files.size(), "sendPath", first.getString("path"), "snapshotNeid", first.getString("neid"), "snapshotNsid", first.getString("nsid"),
				"sendNamespace", "self".equals(first.getString("pathType")) ? 1 : 0, "ctime", now, "mtime", now,
				"sender", obj("slug", c.user.login, "name", c.user.userName), "receiverOriginal", receiver.login);
		if (c.get("extractCode") != null) {
			sent.put("extractCode", Integer.parseInt(c.get("extractCode")));
		}
		// a copy of its own (a shared object would be written to state.json as a "$ref")
		JSONObject received = JSON.parseObject(sent.toJSONString());
		received.put("type", 1);
		store.addExchangeTasks(sent, received);
		return obj("message", "ok", "serialNumber", serial);
	}

	// ---- publish flows ----

	private JSONObject publishFlow(String id) {
		for (Object o : store.publishFlows()) {
			if (String.valueOf(((JSONObject) o).get("id")).equals(id)) {
				return (JSONObject) o;
			}
		}
		throw new Failure(404, "flow not found", "publish flow not found");
	}

	/** A flow as the client reads it: the flow with its approvers' names (approverNames). */
	private JSONObject publishFlowView(JSONObject flow) {
		JSONObject v = flow.clone();
		JSONArray names = new JSONArray();
		JSONArray approvers = flow.getJSONArray("approvers");
		for (int i = 0; approvers != null && i < approvers.size(); i++) {
			ServerState.User u = store.userById(approvers.getString(i));
			names.add(u == null ? approvers.getString(i) : u.userName);
		}
		v.put("approverNames", names);
		return v;
	}

	/** The flows the signed-in user may start (applicableUsers empty or naming him): a plain JSON array. */
	private JSONArray publishFlowsOf(Call c) {
		JSONArray out = new JSONArray();
		for (Object o : store.publishFlows()) {
			JSONObject flow = (JSONObject) o;
			String users = flow.getString("applicableUsers");
			if (users == null || users.isEmpty() || java.util.Arrays.asList(users.split(",")).contains(c.user.userId)) {
				out.add(publishFlowView(flow));
			}
		}
		return out;
	}

	/** Starts a publish approval of the user from a flow he may start: {id, name} (the flow's name). */
	private JSONObject publishCreate(Call c) throws IOException {
		String flowId = c.get("flow_id", "0");
		JSONObject flow = null;
		for (Object o : publishFlowsOf(c)) {
			if (String.valueOf(((JSONObject) o).get("id")).equals(flowId)) {
				flow = (JSONObject) o;
			}
		}
		if (flow == null) {
			throw new Failure(403, "flow not applicable", "this publish flow is not available to you");
		}
		long id = store.nextId();
		store.publishApprovals().put(String.valueOf(id), obj("id", id, "name", flow.getString("name"), "flow_id", flowId,
				"applicant", c.user.userId, "status", 0, "ctime", System.currentTimeMillis()));
		store.save();
		return obj("id", id, "name", flow.getString("name"));
	}

	/** A publish approval of the signed-in user (approval_id), with its file list made when first asked for. */
	private JSONObject publishApproval(Call c) {
		JSONObject a = store.publishApprovals().getJSONObject(c.get("approval_id", ""));
		if (a == null || !c.user.userId.equals(a.getString("applicant"))) {
			throw new Failure(404, "approval not found", "publish approval not found");
		}
		if (!a.containsKey("files")) {
			a.put("files", new JSONArray());
		}
		return a;
	}

	/**
	 * Adds box files (source_neids) to a publish approval not yet submitted: each becomes an
	 * approval file (its metadata with its own id, approval_id, file_name, tags, status).
	 * {code, content: the added files}.
	 */
	private JSONObject publishAddFiles(Call c) throws IOException {
		JSONObject a = publishApproval(c);
		if (a.getIntValue("status") != 0) {
			throw new Failure(400, "approval submitted", "this publish request has been submitted");
		}
		JSONArray added = new JSONArray();
		for (String neid : c.get("source_neids", "").split(",")) {
			if (neid.isEmpty()) {
				continue;
			}
			JSONObject node = store.node(Long.parseLong(neid));
			if (node == null || !store.fileOf(node.getString("nsid"), node.getString("path")).isFile()) {
				throw new Failure(404, "file not found", "file not found");
			}
			JSONObject f = store.metadata(node.getString("nsid"), node.getString("path"), c.user);
			f.put("id", store.nextId());
			f.put("approval_id", a.getLongValue("id"));
			f.put("file_name", f.getString("filename"));
			f.put("tags", "");
			f.put("status", 0);
			a.getJSONArray("files").add(f);
			added.add(f);
		}
		store.save();
		return obj("code", 200, "content", added);
	}

	/** Takes approval files (ids, a comma list) out of the user's publish approvals. */
	private JSONObject publishDeleteFiles(Call c) throws IOException {
		java.util.List<String> ids = java.util.Arrays.asList(c.get("ids", "").split(","));
		for (Object o : store.publishApprovals().values()) {
			JSONObject a = (JSONObject) o;
			if (c.user.userId.equals(a.getString("applicant")) && a.containsKey("files")) {
				a.getJSONArray("files").removeIf(f -> ids.contains(((JSONObject) f).getString("id")));
			}
		}
		store.save();
		return obj("message", "ok");
	}

	/** Submits a publish approval with its files (status 1) and the applicant's comment. */
	private JSONObject publishSubmit(Call c) throws IOException {
		JSONObject a = publishApproval(c);
		if (a.getJSONArray("files").isEmpty()) {
			throw new Failure(400, "no files", "add files before submitting");
		}
		a.put("status", 1);
		a.put("appli_comment", c.get("comment", ""));
		a.put("mtime", System.currentTimeMillis());
		store.save();
		return obj("message", "ok");
	}

	/** The files of an approval, each with its download address. */
	private JSONObject approvalFiles(Call c) throws IOException {
		JSONObject a = approvalFor(c, c.get("approvalId", ""));
		JSONArray list = new JSONArray();
		for (Object o : a.getJSONArray("files")) {
			JSONObject node = store.node(((Number) o).longValue());
			if (node == null) {
				continue;
			}
			JSONObject m = store.metadata(node.getString("nsid"), node.getString("path"), c.user);
			m.put("type", m.getBooleanValue("is_dir") ? "0" : "1");
			m.put("downloadUrl", getBaseUrl() + "/v2/dl_router/databox?neid=" + m.getString("neid") + "&path_type=" + m.getString("path_type"));
			list.add(m);
		}
		return obj("totalSize", list.size(), "list", list);
	}

	/** An approver agrees ("4") or refuses ("2") a waiting approval; 400 once it was handled. */
	private JSONObject approvalRespond(Call c) throws IOException {
		JSONObject a = approvalFor(c, c.get("approval_id", ""));
		if (!approvalOfApprover(a, c.user)) {
			throw new Failure(403, "not an approver", "you are not an approver of this approval");
		}
		if (!"1".equals(a.getString("status"))) {
			throw new Failure(400, "approval handled", "this approval has been handled");
		}
		String response = c.get("response", "");
		if (!"4".equals(response) && !"2".equals(response)) {
			throw new Failure(400, "bad response", "unknown response " + response);
		}
		a.put("status", response);
		a.put("handler", c.user.userId);
		a.put("handle_time", System.currentTimeMillis());
		a.put("mtime", System.currentTimeMillis());
		a.put("comment", c.get("comment", ""));
		store.save();
		return obj("stats", "200", "message", "ok");
	}

	// ---- files ----

	/** {nsid, path} of the file or folder a call names: by neid when known, else by path_type and path. */
	private String[] target(Call c, String neidKey, String encodedPath) throws IOException {
		String neid = c.get(neidKey);
		if (neid != null && neid.matches("\\d+") && Long.parseLong(neid) > 0) {
			JSONObject node = store.node(Long.parseLong(neid));
			if (node == null) {
				throw new Failure(404, "file not found", "file not found");
			}
			return new String[]{node.getString("nsid"), node.getString("path")};
		}
		String path = encodedPath != null && !encodedPath.isEmpty() ? encodedPath : c.get("path", "/");
		return new String[]{ServerState.nsidOf(c.get("path_type", "ent"), c.user), ServerState.normalize(path)};
	}

	private JSONObject listFolder(Call c, String encodedPath) throws IOException {
		String space = c.get("path_type", "");
		String neid = c.get("neid", "0");
		if (("share_out".equals(space) || "share_in".equals(space)) && !(neid.matches("\\d+") && Long.parseLong(neid) > 0)
				&& "/".equals(ServerState.normalize(encodedPath != null && !encodedPath.isEmpty() ? encodedPath : c.get("path", "/")))) {
			return shareRoot(c, space);
		}
		String[] t = target(c, "neid", encodedPath);
		File dir = store.fileOf(t[0], t[1]);
		if (!dir.exists()) {
			throw new Failure(404, "file not found", "file not found");
		}
		JSONObject meta = store.metadata(t[0], t[1], c.user);
		if (dir.isDirectory()) {
			List<File> all = store.children(dir, c.get("orderby", "name"), c.get("sort", "asc"));
			if ("dir".equals(c.get("content_type", ""))) {
				// content_type=dir: the folder pickers list folders only
				all.removeIf(f -> !f.isDirectory());
			}
			int offset = Integer.parseInt(c.get("offset", "0"));
			int limit = Integer.parseInt(c.get("limit", "-1"));
			JSONArray content = new JSONArray();
			for (int i = Math.max(offset, 0); i < all.size() && (limit < 0 || content.size() < limit); i++) {
				content.add(store.metadata(t[0], ServerState.child(t[1], all.get(i).getName()), c.user));
			}
			meta.put("content", content);
			meta.put("content_size", content.size());
			meta.put("total_size", all.size());
		}
		return meta;
	}

	/**
	 * The root of a share list: the user's own files that carry grants (share_out), or the files
	 * granted to the user (share_in), as the grants (auth/batch_create) hold them.
	 */
	private JSONObject shareRoot(Call c, String space) throws IOException {
		String own = ServerState.nsidOf("self", c.user);
		JSONObject meta = store.metadata(own, "/", c.user);
		meta.put("path_type", space);
		JSONArray content = new JSONArray();
		JSONObject grants = store.table("grants");
		for (String key : grants == null ? new ArrayList<String>() : new ArrayList<>(grants.keySet())) {
			String nsid = key.substring(0, key.indexOf(':'));
			JSONObject node = store.node(Long.parseLong(key.substring(key.indexOf(':') + 1)));
			boolean toMe = false;
			for (Object g : grants.getJSONArray(key)) {
				toMe |= "user".equals(((JSONObject) g).getString("agent_type")) && c.user.userId.equals(((JSONObject) g).getString("agent_id"));
			}
			if (node != null && !grants.getJSONArray(key).isEmpty() && ("share_out".equals(space) ? nsid.equals(own) : toMe)) {
				content.add(store.metadata(nsid, node.getString("path"), c.user));
			}
		}
		meta.put("content", content);
		meta.put("content_size", content.size());
		meta.put("total_size", content.size());
		return meta;
	}

	/**
	 * fts_search: the files and folders under the folder named (neid, or path and path_type) whose
	 * name holds the query, case ignored, a page of 30 from offset; {content, has_more, next_offset}.
	 */
	private JSONObject search(Call c) throws IOException {
		String[] t = target(c, "neid", null);
		List<String> found = new ArrayList<>();
		collectByName(store.fileOf(t[0], t[1]), t[1], c.get("query", "").toLowerCase(Locale.ROOT), null, found);
		return searchPage(t[0], found, Integer.parseInt(c.get("offset", "0")), 30, c.user);
	}

	/**
	 * intelligentrec/file/search: the other files of the spaces the user sees that have the same
	 * name as the file (neid), a page of size from offset; the search's transactionId is kept by
	 * the app and sent back with the next page. {transactionId, lastNeid, content_size, has_more, list}.
	 */
	private JSONObject sameNameFiles(Call c) throws IOException {
		JSONObject node = store.node(Long.parseLong(c.get("neid", "0")));
		if (node == null) {
			throw new Failure(404, "file not found", "file not found");
		}
		String name = node.getString("path").substring(node.getString("path").lastIndexOf('/') + 1);
		List<String[]> found = new ArrayList<>();
		for (String nsid : new String[]{ServerState.nsidOf("ent", c.user), ServerState.nsidOf("self", c.user)}) {
			List<String> paths = new ArrayList<>();
			collectByName(store.fileOf(nsid, "/"), "/", null, name, paths);
			for (String path : paths) {
				if (!(nsid.equals(node.getString("nsid")) && path.equals(node.getString("path")))) {
					found.add(new String[]{nsid, path});
				}
			}
		}
		int offset = Integer.parseInt(c.get("offset", "0"));
		int size = Integer.parseInt(c.get("size", "30"));
		JSONArray list = new JSONArray();
		for (int i = Math.max(offset, 0); i < found.size() && list.size() < size; i++) {
			list.add(store.metadata(found.get(i)[0], found.get(i)[1], c.user));
		}
		String transaction = c.get("transactionId", "");
		return obj("transactionId", transaction.isEmpty() ? Long.toHexString(System.nanoTime()) : transaction, "lastNeid", "",
				"content_size", found.size(), "has_more", offset + list.size() < found.size(), "list", list);
	}

	/** Paths below dir (at path) whose name holds part (lower case) or equals name. */
	private static void collectByName(File dir, String path, String part, String name, List<String> into) {
		File[] list = dir.listFiles();
		if (list == null) {
			return;
		}
		java.util.Arrays.sort(list);
		for (File f : list) {
			String child = ServerState.child(path, f.getName());
			if (part != null ? f.getName().toLowerCase(Locale.ROOT).contains(part) : f.getName().equals(name)) {
				into.add(child);
			}
			if (f.isDirectory()) {
				collectByName(f, child, part, name, into);
			}
		}
	}

	private JSONObject searchPage(String nsid, List<String> paths, int offset, int limit, ServerState.User user) throws IOException {
		JSONArray content = new JSONArray();
		for (int i = Math.max(offset, 0); i < paths.size() && content.size() < limit; i++) {
			content.add(store.metadata(nsid, paths.get(i), user));
		}
		int next = Math.max(offset, 0) + content.size();
		return obj("content", content, "has_more", next < paths.size(), "next_offset", next);
	}

	private JSONObject dirInfo(Call c, String encodedPath) throws IOException {
		String[] t = target(c, "neid", encodedPath);
		int[] counts = new int[2];
		count(store.fileOf(t[0], t[1]), counts);
		return obj("file_num", counts[0], "dir_num", counts[1]);
	}

	private static void count(File dir, int[] counts) {
		File[] list = dir.listFiles();
		if (list != null) {
			for (File f : list) {
				counts[f.isDirectory() ? 1 : 0]++;
				count(f, counts);
			}
		}
	}

	private JSONObject extraMeta(Call c) throws IOException {
		// neids is the comma list the app sends ("5,7,9"); neidJson the same ids as [{neid, nsid}]
		List<String> ids = new ArrayList<>();
		for (String id : c.get("neids", "").split(",")) {
			if (!id.trim().isEmpty()) {
				ids.add(id.trim());
			}
		}
		if (ids.isEmpty()) {
			for (Object o : JSON.parseArray(c.get("neidJson", "[]"))) {
				ids.add(o instanceof JSONObject ? ((JSONObject) o).getString("neid") : String.valueOf(o));
			}
		}
		JSONArray content = new JSONArray();
		for (String neid : ids) {
			JSONObject bookmark = store.bookmarkOf(c.user, Long.parseLong(neid));
			JSONObject meta = obj("neid", neid, "comment_num", 0, "bookmark_id", bookmark == null ? 0 : bookmark.getIntValue("id"), "isvirus", false);
			// the file's secret level, as the app reads it: a tag of type 4 (id, name, weight)
			Integer secret = store.fileSecretLevel(Long.parseLong(neid));
			for (Object o : secret == null ? new JSONArray() : store.secretTags()) {
				JSONObject level = (JSONObject) o;
				if (secret.equals(level.getInteger("id"))) {
					JSONArray tags = new JSONArray();
					tags.add(obj("id", level.get("id"), "name", level.get("name"), "weight", level.get("weight"), "type", 4));
					meta.put("tags", tags);
				}
			}
			content.add(meta);
		}
		return obj("content", content);
	}

	/**
	 * A new empty file at filePath ("/name.type") in the folder pid (a neid), else in the space's
	 * root; a taken name gets a free one unless disable_rename is true (then 409).
	 */
	private JSONObject createFile(Call c) throws IOException {
		String[] t = target(c, "pid", "/");
		File dir = store.fileOf(t[0], t[1]);
		if (!dir.isDirectory()) {
			throw new Failure(404, "file not found", "parent folder not found");
		}
		String name = ServerState.normalize(c.get("filePath", "")).substring(1);
		if (name.isEmpty() || name.contains("/")) {
			throw new Failure(400, "bad request", "no file name");
		}
		if (new File(dir, name).exists()) {
			if ("true".equals(c.get("disable_rename"))) {
				throw new Failure(409, "target name exists", "target name exists");
			}
			name = ServerState.freeName(dir, name);
		}
		Files.write(new File(dir, name).toPath(), new byte[0]);
		return store.metadata(t[0], ServerState.child(t[1], name), c.user);
	}

	private JSONObject createFolder(Call c) throws IOException {
		String nsid = c.get("nsid") != null && !c.get("nsid").isEmpty() ? c.get("nsid") : ServerState.nsidOf(c.get("path_type", "ent"), c.user);
		String path = ServerState.normalize(c.get("path"));
		File dir = store.fileOf(nsid, path);
		if (dir.exists()) {
			throw new Failure(409, "target name exists", "target name exists");
		}
		if (!dir.getParentFile().isDirectory()) {
			throw new Failure(404, "file not found", "parent folder not found");
		}
		dir.mkdir();
		return store.metadata(nsid, path, c.user);
	}

	private JSONObject manage(Call c) throws IOException {
		String op = c.get("op", "");
		JSONObject info = JSON.parseObject(c.get("info", "{}"));
		JSONArray opInfo = info.getJSONArray("op_info");
		if (opInfo == null) {
			throw new Failure(400, "bad request", "op_info missing");
		}
		boolean autoRename = "true".equals(c.get("auto_rename"));
		JSONArray done = new JSONArray();
		for (Object o : opInfo) {
			JSONObject item = (JSONObject) o;
			JSONObject node = store.node(item.getLongValue("neid"));
			if (node == null || !store.fileOf(node.getString("nsid"), node.getString("path")).exists()) {
				throw new Failure(404, "file not found", "file not found");
			}
			String nsid = node.getString("nsid");
			String path = node.getString("path");
			File src = store.fileOf(nsid, path);
			switch (op) {
				case "delete":
					ServerState.deleteTree(src);
					store.dropNodes(nsid, path);
					done.add(obj("neid", item.getString("neid"), "path", path));
					break;
				case "rename": {
					String name = item.getString(item.containsKey("new_name") ? "new_name" : "name");
					if (name == null || name.isEmpty() || name.contains("/")) {
						throw new Failure(400, "bad name", "bad name");
					}
					String to = ServerState.child(parentOf(path), name);
					moveTo(c, nsid, path, nsid, to, src, false);
					done.add(store.metadata(nsid, to, c.user));
					break;
				}
				case "move":
				case "copy": {
					JSONObject toInfo = info.getJSONObject("to_info");
					JSONObject dest = toInfo == null ? null : store.node(toInfo.getLongValue("neid"));
					String destNsid;
					String destPath;
					if (dest != null) {
						destNsid = dest.getString("nsid");
						destPath = dest.getString("path");
					} else if (toInfo != null && toInfo.getLongValue("neid") <= 0) {
						destNsid = toInfo.getString("nsid") != null && !toInfo.getString("nsid").isEmpty() ? toInfo.getString("nsid") : ServerState.nsidOf(toInfo.getString("path_type"), c.user);
						destPath = ServerState.normalize(toInfo.getString("path"));
					} else {
						throw new Failure(404, "file not found", "target folder not found");
					}
					File destDir = store.fileOf(destNsid, destPath);
					if (!destDir.isDirectory()) {
						throw new Failure(404, "file not found", "target folder not found");
					}
					if (destNsid.equals(nsid) && (destPath + "/").startsWith(path + "/")) {
						throw new Failure(403, "target is inside source", "a folder cannot go into itself");
					}
					String name = src.getName();
					if (new File(destDir, name).exists()) {
						if (!autoRename) {
							throw new Failure(409, "target name exists", "target name exists");
						}
						name = ServerState.freeName(destDir, name);
					}
					String to = ServerState.child(destPath, name);
					moveTo(c, nsid, path, destNsid, to, src, "copy".equals(op));
					done.add(store.metadata(destNsid, to, c.user));
					break;
				}
				default:
					throw new Failure(400, "bad request", "unknown op " + op);
			}
		}
		store.save();
		return obj("message", "ok", "content", done);
	}

	private void moveTo(Call c, String nsid, String path, String toNsid, String to, File src, boolean copy) throws IOException {
		File dest = store.fileOf(toNsid, to);
		if (dest.exists() && !dest.equals(src)) {
			throw new Failure(409, "target name exists", "target name exists");
		}
		if (copy) {
			ServerState.copyTree(src, dest);
		} else {
			if (!src.renameTo(dest)) {
				throw new Failure(500, "operation failed", "could not move " + path);
			}
			store.renameNodes(nsid, path, toNsid, to);
		}
	}

	private static String parentOf(String path) {
		int i = path.lastIndexOf('/');
		return i <= 0 ? "/" : path.substring(0, i);
	}

	private JSONObject top(Call c, boolean on) throws IOException {
		String[] t = target(c, "neid", null);
		long neid = store.neidOf(t[0], t[1]);
		JSONArray tops = store.userList("tops", c.user);
		tops.removeIf(o -> String.valueOf(neid).equals(((JSONObject) o).getString("neid")));
		if (on) {
			tops.add(obj("neid", String.valueOf(neid), "type", c.get("type", ""), "group_id", c.get("favorite_id", c.get("id", "")), "sort", tops.size() + 1));
		}
		store.save();
		return obj("message", "ok");
	}

	private JSONObject favoriteList(Call c) {
		JSONArray groups = store.userList("favorites", c.user);
		JSONArray result = new JSONArray();
		for (Object o : groups) {
			JSONObject g = (JSONObject) o;
			int amount = 0;
			for (Object b : store.userList("bookmarks", c.user)) {
				if (g.getString("favorite_id").equals(((JSONObject) b).getString("favorite_id"))) {
					amount++;
				}
			}
			result.add(obj("favorite_id", g.getIntValue("favorite_id"), "name", g.getString("name"), "amount", amount));
		}
		return obj("result", result);
	}

	private JSONObject favoriteGroup(Call c) throws IOException {
		JSONArray groups = store.userList("favorites", c.user);
		String id = c.get("favorite_id", c.get("id", ""));
		if (c.route.endsWith("create")) {
			String name = c.get("name", "");
			for (Object o : groups) {
				if (name.equals(((JSONObject) o).getString("name"))) {
					throw new Failure(409, "name exists", "a group of that name exists");
				}
			}
			JSONObject g = obj("favorite_id", String.valueOf(store.nextId()), "name", name);
			groups.add(g);
			store.save();
			return obj("message", "ok", "favorite_id", g.getIntValue("favorite_id"));
		}
		JSONObject group = null;
		for (Object o : groups) {
			if (id.equals(((JSONObject) o).getString("favorite_id"))) {
				group = (JSONObject) o;
			}
		}
		if (group == null) {
			throw new Failure(404, "not found", "favourite group not found");
		}
		if (c.route.endsWith("update")) {
			group.put("name", c.get("name", group.getString("name")));
		} else {
			groups.remove(group);
			store.userList("bookmarks", c.user).removeIf(b -> id.equals(((JSONObject) b).getString("favorite_id")));
		}
		store.save();
		return obj("message", "ok", "result", true);
	}

	private JSONObject bookmarkCreate(Call c) throws IOException {
		String[] t = target(c, "neid", null);
		long neid = store.neidOf(t[0], t[1]);
		JSONObject existing = store.bookmarkOf(c.user, neid);
		if (existing != null) {
			return obj("id", existing.getIntValue("id"));
		}
		long id = store.nextId();
		store.userList("bookmarks", c.user).add(obj("id", String.valueOf(id), "neid", String.valueOf(neid), "favorite_id", c.get("favorite_id", "0"),
				"createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())));
		store.save();
		return obj("id", id);
	}

	private JSONObject bookmarkDelete(Call c) throws IOException {
		String neid = c.get("neid");
		String id = c.get("id", c.get("bookmark_id"));
		boolean removed = store.userList("bookmarks", c.user).removeIf(b -> (neid != null && neid.equals(((JSONObject) b).getString("neid")))
				|| (id != null && id.equals(((JSONObject) b).getString("id"))));
		if (!removed) {
			throw new Failure(404, "not found", "bookmark not found");
		}
		store.save();
		return obj("message", "ok");
	}

	private JSONObject bookmarkList(Call c) throws IOException {
		JSONArray content = new JSONArray();
		String group = c.get("favorite_id");
		for (Object o : store.userList("bookmarks", c.user)) {
			JSONObject b = (JSONObject) o;
			JSONObject node = store.node(b.getLongValue("neid"));
			if (node == null || (group != null && !group.equals(b.getString("favorite_id")))) {
				continue;
			}
			JSONObject m = store.metadata(node.getString("nsid"), node.getString("path"), c.user);
			m.put("bookmark_id", b.getIntValue("id"));
			m.put("bookmark_createtime", b.getString("createtime"));
			m.put("favorite_id", b.getString("favorite_id"));
			content.add(m);
		}
		// one page when the app asks for one (offset, limit); total counts them all
		int total = content.size();
		int offset = Math.min(Integer.parseInt(c.get("offset", "0")), total);
		int limit = Integer.parseInt(c.get("limit", String.valueOf(total)));
		JSONArray page = new JSONArray(new ArrayList<>(content.subList(offset, Math.min(total, offset + limit))));
		return obj("content", page, "result", page, "total", total);
	}

	private JSONObject recentCreate(Call c) throws IOException {
		JSONArray recent = store.userList("recent", c.user);
		List<String> neids = new ArrayList<>();
		for (Map.Entry<String, String> e : c.params.entrySet()) {
			if (e.getKey().startsWith("neids")) {
				String v = e.getValue();
				if (v.startsWith("[")) {
					for (Object o : JSON.parseArray(v)) {
						neids.add(String.valueOf(o));
					}
				} else {
					// the app joins several neids with commas (AddItemToRecentListRequest)
					for (String neid : v.split(",")) {
						neids.add(neid.trim());
					}
				}
			}
		}
		for (String neid : neids) {
			recent.removeIf(o -> neid.equals(((JSONObject) o).getString("neid")));
			recent.add(0, obj("recent_id", String.valueOf(store.nextId()), "neid", neid, "fileType", Integer.parseInt(c.get("fileType", "1")),
					"time", System.currentTimeMillis(), "deliveryUrl", c.get("deliveryUrl", "")));
		}
		store.save();
		return obj("message", "ok");
	}

	private JSONObject recentEntry(Call c, JSONObject r) throws IOException {
		JSONObject node = store.node(r.getLongValue("neid"));
		if (node == null) {
			return null;
		}
		JSONObject m = store.metadata(node.getString("nsid"), node.getString("path"), c.user);
		m.put("recent_id", r.getLongValue("recent_id"));
		m.put("fileType", r.getIntValue("fileType"));
		m.put("recent_mtime", r.getLongValue("time"));
		m.put("recent_createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(r.getLongValue("time"))));
		m.put("deliveryUrl", r.getString("deliveryUrl"));
		if (r.getIntValue("fileType") == 4) {
			JSONArray sub = new JSONArray();
			m.put("subContent", sub);
			m.put("count", 0);
		}
		return m;
	}

	private JSONObject recentList(Call c) throws IOException {
		JSONArray content = new JSONArray();
		for (Object o : store.userList("recent", c.user)) {
			JSONObject m = recentEntry(c, (JSONObject) o);
			if (m != null) {
				content.add(m);
			}
		}
		return obj("content", content, "has_more", false);
	}

	private JSONObject recentSubList(Call c) throws IOException {
		String id = c.get("id", "");
		JSONArray content = new JSONArray();
		for (Object o : store.userList("recent", c.user)) {
			if (id.equals(((JSONObject) o).getString("recent_id"))) {
				JSONObject m = recentEntry(c, (JSONObject) o);
				if (m != null) {
					content.add(m);
				}
			}
		}
		return obj("content", content, "has_more", false);
	}

	private JSONObject recentDelete(Call c) throws IOException {
		JSONArray recent = store.userList("recent", c.user);
		if (c.route.endsWith("clear")) {
			recent.clear();
		} else {
			List<String> ids = new ArrayList<>();
			for (Map.Entry<String, String> e : c.params.entrySet()) {
				if (e.getKey().startsWith("ids")) {
					String v = e.getValue();
					if (v.startsWith("[")) {
						for (Object o : JSON.parseArray(v)) {
							ids.add(String.valueOf(o));
						}
					} else {
						for (String s : v.split(",")) {
							ids.add(s.trim());
						}
					}
				}
			}
			recent.removeIf(o -> ids.contains(((JSONObject) o).getString("recent_id")));
		}
		store.save();
		return obj("message", "ok");
	}

	private JSONObject groupOf(String id, ServerState.User user) {
		for (Object o : config.getJSONArray("groups")) {
			JSONObject g = (JSONObject) o;
			if (id.equals(g.getString("id"))) {
				if (!g.getJSONArray("members").contains(user.userId)) {
					throw new Failure(403, "no permission", "not a member of this group");
				}
				JSONObject out = new JSONObject(true);
				out.putAll(g);
				out.remove("members");
				out.put("spaceSize", 0);
				out.put("lastTime", 0);
				out.put("lastUserName", "");
				return out;
			}
		}
		throw new Failure(404, "not found", "group not found");
	}

	private JSONObject groupList(ServerState.User user) {
		JSONArray list = new JSONArray();
		for (Object o : config.getJSONArray("groups")) {
			JSONObject g = (JSONObject) o;
			if (g.getJSONArray("members").contains(user.userId)) {
				list.add(groupOf(g.getString("id"), user));
			}
		}
		return obj("list", list, "total", list.size());
	}

	private JSONObject groupMembers(Call c) {
		groupOf(c.get("groupId", ""), c.user);
		JSONArray list = new JSONArray();
		for (Object o : config.getJSONArray("groups")) {
			JSONObject g = (JSONObject) o;
			if (g.getString("id").equals(c.get("groupId"))) {
				for (Object uid : g.getJSONArray("members")) {
					ServerState.User u = store.userById(String.valueOf(uid));
					if (u != null) {
						list.add(obj("uid", u.userId, "userName", u.userName, "email", u.email));
					}
				}
			}
		}
		return obj("list", list);
	}

	private byte[] download(Call c) throws IOException {
		String[] t = target(c, "neid", null);
		File f = store.fileOf(t[0], t[1]);
		if (!f.isFile()) {
			throw new Failure(404, "file not found", "file not found");
		}
		c.params.put("__type", ServerState.mimeOf(f.getName()));
		return Files.readAllBytes(f.toPath());
	}

	/**
	 * The update check (UpdateTask): where the description in the app's language is (update_path:
	 * LenovoBox_en.xml or LenovoBox_ja.xml by the language cookie, else LenovoBox.xml), the
	 * description (XML: config.json "update"), and the package the app finds beside it
	 * (LenovoBox.apk: the data folder's update/LenovoBox.apk), from the byte its Range asks.
	 */
	private Object update(Call c, String file) throws IOException {
		JSONObject update = config.getJSONObject("update");
		if (update == null) {
			throw new Failure(404, "no update", "no version offered");
		}
		if (file.isEmpty()) {
			java.util.regex.Matcher lang = java.util.regex.Pattern.compile("(^|;)\\s*language=(en|ja)\\s*(;|$)").matcher(String.valueOf(c.exchange.getRequestHeaders().getFirst("Cookie")));
			return obj("update_path", getBaseUrl() + "/v2/client/update/android/LenovoBox" + (lang.find() ? "_" + lang.group(2) : "") + ".xml");
		}
		if (file.matches("/LenovoBox(_en|_ja)?\\.xml")) {
			c.params.put("__type", "text/xml;charset=UTF-8");
			return ("<root><version>" + update.getString("version").replace("&", "&amp;").replace("<", "&lt;") + "</version><force_update>" + update.getBooleanValue("force_update")
					+ "</force_update><description>" + update.getString("description").replace("&", "&amp;").replace("<", "&lt;") + "</description></root>").getBytes(StandardCharsets.UTF_8);
		}
		File apk = new File(store.getDataDir(), "update/LenovoBox.apk");
		if (!file.equals("/LenovoBox.apk") || !apk.isFile()) {
			throw new Failure(404, "file not found", "file not found");
		}
		byte[] data = Files.readAllBytes(apk.toPath());
		java.util.regex.Matcher range = java.util.regex.Pattern.compile("bytes=(\\d+)-").matcher(String.valueOf(c.exchange.getRequestHeaders().getFirst("Range")));
		if (!range.matches()) {
			return data;
		}
		long from = Long.parseLong(range.group(1));
		if (from >= data.length) {
			c.exchange.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
			throw new Failure(416, "range not satisfiable", "the package has " + data.length + " bytes");
		}
		c.exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
		c.params.put("__status", "206");
		return java.util.Arrays.copyOfRange(data, (int) from, data.length);
	}

	/**
	 * One file's bytes into a folder (by neid, else path_type and path) under "name". "bytes" and
	 * "hash" (MD5) must match what arrived; a file already there with the same content is kept as it
	 * is, other content replaces it. Answers the stored file's metadata.
	 */
	private JSONObject upload(Call c) throws IOException {
		String[] t = target(c, "neid", null);
		File dir = store.fileOf(t[0], t[1]);
		if (!dir.isDirectory()) {
			throw new Failure(404, "file not found", "folder not found");
		}
		String name = c.get("name", "");
		if (name.isEmpty() || name.contains("/") || name.equals("..")) {
			throw new Failure(400, "bad request", "no file name");
		}
		byte[] data = c.body == null ? new byte[0] : c.body;
		if (Long.parseLong(c.get("bytes", String.valueOf(data.length))) != data.length) {
			throw new Failure(400, "file length mismatch", "the file arrived incomplete");
		}
		String hash = ServerState.md5(data);
		if (!c.get("hash", hash).equalsIgnoreCase(hash)) {
			throw new Failure(400, "content invalid", "the file content does not match its hash");
		}
		File f = new File(dir, name);
		if (!(f.isFile() && ServerState.md5(Files.readAllBytes(f.toPath())).equals(hash))) {
			// a file replaced keeps its content as a version, and the upload becomes the next one
			boolean replaced = f.isFile();
			if (replaced) {
				store.revisions(t[0], ServerState.child(t[1], name), c.user);
			}
			Files.write(f.toPath(), data);
			if (replaced) {
				store.revisions(t[0], ServerState.child(t[1], name), c.user);
			}
		}
		return store.metadata(t[0], ServerState.child(t[1], name), c.user);
	}

	/**
	 * Which of the names in file_names ([{name}]) the folder (by neid, else path_type and path)
	 * holds already: each answered with is_upload_toast and a free new_name.
	 */
	private JSONObject uploadCheck(Call c) throws IOException {
		String[] t = target(c, "neid", null);
		File dir = store.fileOf(t[0], t[1]);
		if (!dir.isDirectory()) {
			throw new Failure(404, "file not found", "folder not found");
		}
		JSONArray content = new JSONArray();
		for (Object o : JSON.parseArray(c.get("file_names", "[]"))) {
			String name = ((JSONObject) o).getString("name");
			boolean taken = new File(dir, name).exists();
			content.add(obj("name", name, "new_name", taken ? ServerState.freeName(dir, name) : name, "is_upload_toast", taken));
		}
		return obj("content", content);
	}

	private byte[] editPage(Call c) throws IOException {
		String[] t = target(c, "neid", null);
		File f = store.fileOf(t[0], t[1]);
		if (!f.isFile()) {
			throw new Failure(404, "file not found", "file not found");
		}
		c.params.put("__type", "text/html;charset=UTF-8");
		return page("Edit " + f.getName(), "Editing " + f.getName() + " (" + f.length() + " bytes) as " + c.user.userName).getBytes(StandardCharsets.UTF_8);
	}

	// ---- preview: router -> files -> stat -> page (text files are shown as HTML) ----

	private String previewQuery(String nsid, String path) {
		return "nsid=" + java.net.URLEncoder.encode(nsid, StandardCharsets.UTF_8) + "&path=" + java.net.URLEncoder.encode(path, StandardCharsets.UTF_8);
	}

	/** The preview route of a file: where its conversion is asked for (stat_url). */
	private JSONObject previewRouter(Call c) throws IOException {
		String[] t = target(c, "neid", null);
		if (!store.fileOf(t[0], t[1]).isFile()) {
			throw new Failure(404, "file not found", "file not found");
		}
		// a file opened for preview goes to the top of the user's recent list (as recent/create puts it)
		String neid = String.valueOf(store.neidOf(t[0], t[1]));
		JSONArray recent = store.userList("recent", c.user);
		recent.removeIf(o -> neid.equals(((JSONObject) o).getString("neid")));
		recent.add(0, obj("recent_id", String.valueOf(store.nextId()), "neid", neid, "fileType", 1, "time", System.currentTimeMillis(), "deliveryUrl", ""));
		store.save();
		return obj("support", "1", "upc_version", "1", "stat_url", getBaseUrl() + "/v2/preview/files?" + previewQuery(t[0], t[1]));
	}

	/** Starts the conversion: text files become an HTML page; other types are refused. */
	private JSONObject previewFiles(Call c) throws IOException {
		String nsid = c.get("nsid", ""), path = c.get("path", "");
		File f = store.fileOf(nsid, path);
		if (!f.isFile()) {
			throw new Failure(404, "file not found", "file not found");
		}
		String kind = previewKind(f);
		if (kind == null) {
			throw new Failure(400, "file_type_error", "this file type cannot be previewed");
		}
		return obj("preview_type", "pdf".equals(kind) ? "stream" : "html", "preview_ways", "0000", "current_preview_way", "", "file_type", kind,
				"show_detail", "", "engine", obj("wps", false, "owa", false),
				"stat_url", getBaseUrl() + "/v2/preview/stat?" + previewQuery(nsid, path));
	}

	/** The conversion's state: done at once, with the page's one-time address. */
	private JSONObject previewStat(Call c) throws IOException {
		String nsid = c.get("nsid", ""), path = c.get("path", "");
		if (!store.fileOf(nsid, path).isFile()) {
			throw new Failure(404, "file not found", "file not found");
		}
		String key = Long.toHexString(Double.doubleToLongBits(Math.random())) + Long.toHexString(System.nanoTime());
		previewPages.put(key, new String[]{nsid, path});
		return obj("result", "success", "preview_type", "pdf".equals(previewKind(store.fileOf(nsid, path))) ? "stream" : "html", "current_preview_way", "", "preview_ways", "0000",
				"stat_url", getBaseUrl() + "/v2/preview/page?key=" + key);
	}

	/** The converted page: the file's text, escaped, under its name. */
	private byte[] previewPage(Call c) throws IOException {
		String[] t = previewPages.get(c.get("key", ""));
		if (t == null) {
			throw new Failure(404, "file not found", "no such preview");
		}
		File f = store.fileOf(t[0], t[1]);
		String kind = previewKind(f);
		if ("pdf".equals(kind)) {
			// the stream viewer reads the document itself
			c.params.put("__type", "application/pdf");
			return Files.readAllBytes(f.toPath());
		}
		c.params.put("__type", "text/html;charset=UTF-8");
		String text = "office".equals(kind) ? officeText(f) : new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
		return page(f.getName(), text).getBytes(StandardCharsets.UTF_8);
	}

	/** How the server previews a file: "txt" and "office" (Office Open XML) as a page of text, "pdf" as the document; null: not at all. */
	private static String previewKind(File f) {
		String name = f.getName().toLowerCase(Locale.ROOT);
		if (ServerState.mimeOf(name).startsWith("text/")) {
			return "txt";
		}
		if (name.endsWith(".pdf")) {
			return "pdf";
		}
		return name.endsWith(".docx") || name.endsWith(".xlsx") || name.endsWith(".pptx") ? "office" : null;
	}

	/** The text of an Office Open XML document: its paragraphs (Word), shared strings (Excel) or slides' text (PowerPoint), a line each. */
	private static String officeText(File f) throws IOException {
		StringBuilder text = new StringBuilder();
		try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(f)) {
			List<String> parts = new ArrayList<>();
			for (java.util.zip.ZipEntry e : java.util.Collections.list(zip.entries())) {
				if (e.getName().equals("word/document.xml") || e.getName().equals("xl/sharedStrings.xml") || e.getName().matches("ppt/slides/slide\\d+\\.xml")) {
					parts.add(e.getName());
				}
			}
			parts.sort(Comparator.comparing((String n) -> n.length()).thenComparing(n -> n));
			for (String part : parts) {
				String xml = new String(zip.getInputStream(zip.getEntry(part)).readAllBytes(), StandardCharsets.UTF_8);
				for (String paragraph : xml.split("</(?:w:p|a:p|si)>")) {
					java.util.regex.Matcher m = java.util.regex.Pattern.compile("<(?:\\w+:)?t(?:\\s[^>]*)?>([^<]*)</(?:\\w+:)?t>").matcher(paragraph);
					StringBuilder line = new StringBuilder();
					while (m.find()) {
						line.append(m.group(1));
					}
					if (line.length() > 0) {
						text.append(line.toString().replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&")).append('\n');
					}
				}
			}
		}
		return text.toString();
	}

	/**
	 * comment/get_comment (the private cloud's comment list): page page_num (from 1) of page_size
	 * comments on the file, newest first, each {id, ctime, content:{words}, currentUser:{currentUid,
	 * user_name, color}}; {page_num, comments_total, comments}.
	 */
	private JSONObject privateComments(Call c) {
		int pageNum = Math.max(1, Integer.parseInt(c.get("page_num", "1")));
		int pageSize = Integer.parseInt(c.get("page_size", "20"));
		JSONObject page = store.comments(Long.parseLong(c.get("neid", "0")), 0, (pageNum - 1) * pageSize, pageSize);
		JSONArray comments = new JSONArray();
		for (Object o : page.getJSONArray("comments")) {
			JSONObject stored = (JSONObject) o;
			JSONObject creator = stored.getJSONObject("creatorInfo");
			comments.add(obj("id", stored.getLongValue("id"), "ctime", stored.getLongValue("ctime"),
					"content", obj("words", stored.getString("content")),
					"currentUser", obj("currentUid", creator.getString("uid"), "user_name", creator.getString("user_name"), "color", creator.getString("profile_color"))));
		}
		return obj("page_num", pageNum, "comments_total", page.getIntValue("total"), "comments", comments);
	}

	/**
	 * template/list: the file templates kept in the data folder's templates/ (a subfolder is a
	 * group, named by the folder; files directly in templates/ form the group without a name):
	 * {result: [{catagoryId, catagoryName, templateList: [{id, name, hash, bytes, isall, ispublish, userId}]}]}.
	 */
	private JSONObject templates() throws IOException {
		File root = new File(store.getDataDir(), "templates");
		JSONArray result = new JSONArray();
		List<File> groups = new ArrayList<>();
		groups.add(root);
		File[] dirs = root.listFiles(File::isDirectory);
		if (dirs != null) {
			java.util.Arrays.sort(dirs);
			groups.addAll(java.util.Arrays.asList(dirs));
		}
		for (File group : groups) {
			String groupId = group.equals(root) ? "" : group.getName();
			File[] files = group.listFiles(File::isFile);
			if (files == null || (files.length == 0 && group.equals(root))) {
				continue;
			}
			java.util.Arrays.sort(files);
			JSONArray list = new JSONArray();
			for (File f : files) {
				list.add(obj("id", groupId + "/" + f.getName(), "name", f.getName(), "hash", ServerState.md5(Files.readAllBytes(f.toPath())),
						"bytes", String.valueOf(f.length()), "isall", "1", "ispublish", "1", "userId", ""));
			}
			result.add(obj("catagoryId", groupId, "catagoryName", groupId, "templateList", list));
		}
		return obj("result", result, "message", "ok");
	}

	/** The message center's announce list (NewMessageActivity's web page): one line an announcement, newest first. */
	private byte[] announcePage(Call c) {
		StringBuilder text = new StringBuilder();
		for (JSONObject a : store.announcements()) {
			text.append(a.getString("title")).append(": ").append(a.getString("body")).append('\n');
		}
		c.params.put("__type", "text/html;charset=UTF-8");
		return page("Messages", text.length() == 0 ? "No announcements for " + c.user.userName : text.toString()).getBytes(StandardCharsets.UTF_8);
	}

	private static String page(String title, String text) {
		String esc = text.replace("&", "&amp;").replace("<", "&lt;");
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title.replace("<", "&lt;") + "</title></head><body><p>" + esc + "</p></body></html>";
	}

	// ---- metadata ----

	/** The templates of config.json's "metadata_templates" (written on first start). */
	private JSONArray metadataTemplates() {
		return config.containsKey("metadata_templates") ? config.getJSONArray("metadata_templates") : new JSONArray();
	}

	/** A template of config.json's "metadata_templates" by id. */
	private JSONObject metadataTemplate(String templateId) {
		for (Object o : metadataTemplates()) {
			if (String.valueOf(((JSONObject) o).get("templateId")).equals(templateId)) {
				return (JSONObject) o;
			}
		}
		throw new Failure(404, "template not found", "metadata template not found");
	}

	/** The templates on a file (neid): {total, content: [{templateId, editAbility}]}. */
	private JSONObject metadataTemplatesOnFile(Call c) {
		JSONArray content = new JSONArray();
		for (String id : store.metadataValues(Long.parseLong(c.get("neid", "0"))).keySet()) {
			content.add(obj("templateId", Integer.parseInt(id), "editAbility", config.getBooleanValue("metadata_edit_ability")));
		}
		return obj("total", content.size(), "content", content);
	}

	/** A template with each field's value on the file (neid) under metadataValue. */
	private JSONObject metadataTemplateWithValues(Call c, String templateId) {
		JSONObject template = metadataTemplate(templateId).clone();
		JSONObject values = store.metadataValues(Long.parseLong(c.get("neid", "0"))).getJSONObject(templateId);
		JSONArray fields = new JSONArray();
		for (Object o : template.getJSONArray("metadatas")) {
			JSONObject field = ((JSONObject) o).clone();
			field.put("metadataValue", values == null ? null : values.get(field.getString("metadataId")));
			fields.add(field);
		}
		template.put("metadatas", fields);
		return template;
	}

	/** Puts a template's values (metadatas: [{metadataId, metadataValue}]) on a file (neid). */
	private JSONObject metadataSave(Call c) throws IOException {
		String templateId = c.get("templateId", "");
		metadataTemplate(templateId);
		JSONObject values = new JSONObject(true);
		for (Object o : JSON.parseArray(c.get("metadatas", "[]"))) {
			values.put(((JSONObject) o).getString("metadataId"), ((JSONObject) o).get("metadataValue"));
		}
		store.metadataValues(Long.parseLong(c.get("neid", "0"))).put(templateId, values);
		store.save();
		return obj("message", "ok");
	}

	// ---- permissions and grants ----

	/** Names of the fixed privileges by id, as the grant setting screen numbers them. */
	private static final Map<Integer, String> PRIVILEGE_NAMES = new HashMap<>();

	static {
		PRIVILEGE_NAMES.put(1000, "No access");
		PRIVILEGE_NAMES.put(1011, "File list");
		PRIVILEGE_NAMES.put(2001, "Editor");
		PRIVILEGE_NAMES.put(2003, "Upload, download and links");
		PRIVILEGE_NAMES.put(2004, "Upload and download");
		PRIVILEGE_NAMES.put(2005, "Download and links");
		PRIVILEGE_NAMES.put(2006, "Download");
		PRIVILEGE_NAMES.put(2007, "Upload and links");
		PRIVILEGE_NAMES.put(2008, "Upload");
		PRIVILEGE_NAMES.put(2009, "Preview");
		PRIVILEGE_NAMES.put(2010, "Update, download and links");
		PRIVILEGE_NAMES.put(2012, "Preview and upload");
		PRIVILEGE_NAMES.put(2013, "Editor without links");
		PRIVILEGE_NAMES.put(2014, "Editor without delete");
		PRIVILEGE_NAMES.put(2015, "Update, download and links");
		PRIVILEGE_NAMES.put(2016, "Update, download and links, no delete");
	}

	/** The grant picker's settings: config.json's "impower_set", else every list shown, departments first. */
	private JSONObject impowerSettings() {
		JSONObject set = config.getJSONObject("impower_set");
		if (set != null) {
			return set;
		}
		return obj("hideAllUser", false, "hideTeamStructure", false, "hideUser", false, "hideOrgStructure", false, "defaultDisplayData", 1);
	}

	/** A user as the member lists give one. */
	private static JSONObject member(ServerState.User u) {
		return obj("agent_type", "user", "agent_id", Integer.parseInt(u.userId), "user_name", u.userName, "email", u.email,
				"active", true, "status", 0);
	}

	/** The enterprise is one department (id 1, the enterprise's name) holding every user; it has no sub-departments. */
	private JSONArray departments(String parentId) {
		JSONArray list = new JSONArray();
		if (parentId.isEmpty()) {
			list.add(obj("orgId", 1, "orgName", config.getString("ent_name")));
		}
		return list;
	}

	private JSONArray departmentUsers(String orgId) {
		JSONArray list = new JSONArray();
		if ("1".equals(orgId)) {
			for (ServerState.User u : store.users()) {
				list.add(member(u));
			}
		}
		return list;
	}

	/** Top level: the teams of config.json's "groups"; a team's id: its members. */
	private JSONArray teamMembers(String teamId) {
		JSONArray list = new JSONArray();
		JSONArray groups = config.getJSONArray("groups");
		for (int i = 0; groups != null && i < groups.size(); i++) {
			JSONObject g = groups.getJSONObject(i);
			if (teamId.isEmpty()) {
				list.add(obj("agent_type", "team", "agent_id", g.getIntValue("id"), "name", g.getString("name")));
			} else if (teamId.equals(g.getString("id"))) {
				for (Object uid : g.getJSONArray("members")) {
					ServerState.User u = store.userById(String.valueOf(uid));
					if (u != null) {
						list.add(member(u));
					}
				}
			}
		}
		return list;
	}

	/** Users (and for user_team "all" also teams, for orguser the department) whose name or e-mail holds the keyword. */
	private JSONObject memberSearch(Call c, String route) {
		String keyword = c.get("keyword", "").toLowerCase(Locale.ROOT);
		JSONArray content = new JSONArray();
		for (ServerState.User u : store.users()) {
			if (u.userName.toLowerCase(Locale.ROOT).contains(keyword) || u.email.toLowerCase(Locale.ROOT).contains(keyword)) {
				content.add(member(u));
			}
		}
		if (route.startsWith("user_team") && "all".equals(c.get("type", ""))) {
			for (Object o : teamMembers("")) {
				if (((JSONObject) o).getString("name").toLowerCase(Locale.ROOT).contains(keyword)) {
					content.add(o);
				}
			}
		}
		if (route.equals("orguser/search")) {
			for (Object o : departments("")) {
				if (((JSONObject) o).getString("orgName").toLowerCase(Locale.ROOT).contains(keyword)) {
					content.add(o);
				}
			}
		}
		return obj("content", content, "total_size", content.size(), "total", content.size());
	}

	/**
	 * Sets the grants of entry_infos on the file (one per member: a member's new grant replaces
	 * its old one) and removes those delete_json names by auth_id; answers the file's grants.
	 */
	private JSONArray grantsBatchCreate(Call c) throws IOException {
		String nsid = c.get("nsid", "");
		long neid = Long.parseLong(c.get("neid", "0"));
		if (nsid.isEmpty() || neid == 0) {
			throw new Failure(400, "bad request", "neid and nsid are required");
		}
		List<JSONObject> entries = new ArrayList<>();
		for (Object o : JSON.parseArray(c.get("entry_infos", "[]"))) {
			JSONObject e = (JSONObject) o;
			String type = e.getString("agent_type");
			JSONObject grant = obj("agent_id", e.getIntValue("agent_id"), "agent_type", type);
			if ("user".equals(type)) {
				ServerState.User u = store.userById(e.getString("agent_id"));
				if (u == null) {
					throw new Failure(404, "user not found", "no such user: " + e.getString("agent_id"));
				}
				grant.put("user_name", u.userName);
				grant.put("email", u.email);
			} else {
				grant.put("agent_name", memberName(type, e.getString("agent_id")));
			}
			int privilegeId = e.getIntValue("privilege_id");
			grant.put("privilege_id", privilegeId);
			grant.put("privilege_name", privilegeId == -1 ? "Custom" : PRIVILEGE_NAMES.getOrDefault(privilegeId, ""));
			grant.put("allowed_mask_new", e.getIntValue("allowed_mask"));
			grant.put("denied_mask", e.getIntValue("denied_mask"));
			grant.put("is_subteam_inheritable", e.getBooleanValue("is_subteam_inheritable"));
			grant.put("is_subfolder_inheritable", e.getBooleanValue("is_subfolder_inheritable"));
			grant.put("grant_type", e.getIntValue("grant_type"));
			grant.put("active", true);
			grant.put("status", 0);
			entries.add(grant);
		}
		List<Long> removed = new ArrayList<>();
		for (Object o : JSON.parseArray(c.get("delete_json", "[]"))) {
			removed.add(((JSONObject) o).getLongValue("auth_id"));
		}
		return store.setGrants(nsid, neid, entries, removed);
	}

	/** The name of a team (config.json's "groups"), the department or everyone. */
	private String memberName(String type, String id) {
		if ("org".equals(type)) {
			return config.getString("ent_name");
		}
		if ("team".equals(type)) {
			for (Object o : teamMembers("")) {
				if (id.equals(((JSONObject) o).getString("agent_id"))) {
					return ((JSONObject) o).getString("name");
				}
			}
			throw new Failure(404, "team not found", "no such team: " + id);
		}
		return "Everyone";
	}

	// ---- file locks, unlock applications, files from templates ----

	/**
	 * lock/databox and unlock/databox (the holder, or an admin, unlocks); lock/info/databox: who
	 * holds the lock {lock_uid, lock_username, lock_email}; lock/apply/databox: an application to
	 * the holder (email) to unlock, with the applicant's message.
	 */
	private JSONObject approval6Lock(Call c, String r) throws IOException {
		String[] t = target(c, "neid", null);
		if (!store.fileOf(t[0], t[1]).exists()) {
			throw new Failure(404, "file not found", "file not found");
		}
		long neid = store.neidOf(t[0], t[1]);
		String holder = store.lockHolder(neid);
		ServerState.User holderUser = holder == null ? null : store.userById(holder);
		switch (r) {
			case "lock/databox":
				if (holder != null && !holder.equals(c.user.userId)) {
					throw new Failure(403, "file locked", "the file is locked by another user");
				}
				store.setLock(neid, c.user);
				return store.metadata(t[0], t[1], c.user);
			case "unlock/databox":
				if (holder != null && !holder.equals(c.user.userId) && !"admin".equals(c.user.role)) {
					throw new Failure(403, "file locked", "only the user who locked the file can unlock it");
				}
				store.setLock(neid, null);
				return store.metadata(t[0], t[1], c.user);
			case "lock/info/databox":
				if (holder == null) {
					throw new Failure(404, "file not locked", "the file is not locked");
				}
				return obj("lock_uid", Integer.parseInt(holder), "lock_username", holderUser == null ? "" : holderUser.userName,
						"lock_email", holderUser == null || holderUser.email == null ? "" : holderUser.email);
			default:
				if (holder == null) {
					throw new Failure(404, "file not locked", "the file is not locked");
				}
				store.addUnlockApplication(neid, t[1], c.user, c.get("email", ""), c.get("message", ""));
				return obj("message", "ok");
		}
	}

	/**
	 * template/create: a copy of the template (template_id, as template/list names it: group/name)
	 * at path with the template's extension, in the folder of neid (else the enterprise space); 409
	 * when the name is taken.
	 */
	private JSONObject approval6TemplateCreate(Call c) throws IOException {
		File template = new File(new File(store.getDataDir(), "templates"), c.get("template_id", ""));
		if (c.get("template_id", "").contains("..") || !template.isFile()) {
			throw new Failure(404, "template not found", "template not found");
		}
		String neid = c.get("neid", "0");
		String nsid = ServerState.ENT_NSID;
		if (neid.matches("\\d+") && Long.parseLong(neid) > 0 && store.node(Long.parseLong(neid)) != null) {
			nsid = store.node(Long.parseLong(neid)).getString("nsid");
		}
		String path = ServerState.normalize(c.get("path", ""));
		// the app sends the name typed; the new file takes the template's type (extension)
		String ext = template.getName().lastIndexOf('.') > 0 ? template.getName().substring(template.getName().lastIndexOf('.')) : "";
		path = path.endsWith(ext) ? path : path + ext;
		File file = store.fileOf(nsid, path);
		if (!file.getParentFile().isDirectory()) {
			throw new Failure(404, "file not found", "parent folder not found");
		}
		if (file.exists()) {
			throw new Failure(409, "target name exists", "target name exists");
		}
		Files.copy(template.toPath(), file.toPath());
		return store.metadata(nsid, path, c.user);
	}

	// ---- approval uploads (old approval system) ----

	/** The task of task_id, seen by its applicant or an approver (an admin). */
	private JSONObject approval6Task(Call c) {
		String id = c.get("task_id", "");
		JSONObject task = id.matches("\\d+") ? store.approveUploadTask(Long.parseLong(id)) : null;
		if (task == null || !(task.getString("applicant").equals(c.user.userId) || "admin".equals(c.user.role))) {
			throw new Failure(404, "task not found", "approval task not found");
		}
		return task;
	}

	/** What the app reads of a task: task_id, snapshot_neid, p_id (and its status). */
	private JSONObject approval6TaskView(JSONObject task) {
		return obj("task_id", task.getLongValue("task_id"), "snapshot_neid", task.getString("snapshot_neid"), "p_id", task.getIntValue("p_id"),
				"status", task.getString("status"));
	}

	/**
	 * The approvers of an approval policy (approvalType = p_id; approveType 1 = upload): policy 1,
	 * the enterprise's upload approval, is approved by the admins: {result: [{id, user_name, email, color}]}.
	 */
	private JSONObject approval6Approvers(Call c) {
		if (!("1".equals(c.get("approvalType")) && "1".equals(c.get("approveType"))) && workflow21PolicyById(c.get("approvalType", "")) == null) {
			throw new Failure(404, "policy not found", "approval policy not found");
		}
		JSONArray result = new JSONArray();
		for (ServerState.User u : store.users()) {
			if ("admin".equals(u.role)) {
				result.add(obj("id", Integer.parseInt(u.userId), "user_name", u.userName, "email", u.email == null ? "" : u.email, "color", ""));
			}
		}
		return obj("result", result);
	}

	/**
	 * The approval web page (flag 1: the user's own applications; flag 2: the applications waiting
	 * for the user, an approver). An application still uploading offers its upload button, which
	 * hands its task id to the app (BoxMessage.uploadFile).
	 */
	private byte[] approval6Page(Call c) throws IOException {
		boolean mine = !"2".equals(c.get("flag"));
		if (c.get("approval_id") != null) {
			approvalRespond(c);
		}
		StringBuilder rows = workflow21Rows(c, mine);
		for (JSONObject task : store.approveUploadTasks()) {
			boolean own = task.getString("applicant").equals(c.user.userId);
			if (mine ? !own : !("admin".equals(c.user.role) && "submitted".equals(task.getString("status")))) {
				continue;
			}
			ServerState.User applicant = store.userById(task.getString("applicant"));
			rows.append("<li>").append(task.getString("target_path").replace("<", "&lt;")).append(" (")
					.append(applicant == null ? "" : applicant.userName.replace("<", "&lt;")).append(", ").append(task.getString("status")).append(")");
			if (mine && "uploading".equals(task.getString("status"))) {
				rows.append(" <button onclick=\"BoxMessage.uploadFile('").append(task.getLongValue("task_id")).append("')\">Upload</button>");
			}
			rows.append("</li>");
		}
		c.params.put("__type", "text/html;charset=UTF-8");
		String title = mine ? "My applications" : "Waiting for me";
		return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><ul>" + rows
				+ "</ul><button onclick=\"BoxMessage.toBack()\">Back</button></body></html>").getBytes(StandardCharsets.UTF_8);
	}

	// ---- approvals: approval policies, a download's approval, the approval pages ----

	/** The policy of an approval type, by the mask the app asks with (config.json "approval_policies"), or null. */
	private JSONObject workflow21Policy(String mask) {
		JSONObject policies = config.getJSONObject("approval_policies");
		return policies == null ? null : policies.getJSONObject(mask);
	}

	private JSONObject workflow21PolicyById(String id) {
		JSONObject policies = config.getJSONObject("approval_policies");
		for (Object o : policies == null ? new ArrayList<>() : policies.values()) {
			if (id.equals(((JSONObject) o).getString("policyId"))) {
				return (JSONObject) o;
			}
		}
		return null;
	}

	/**
	 * approval/getApprovalResource by mask: with neidList, the rule the files' operation falls
	 * under (isPass 1: it needs an approval under policyId, whose approvers approveType 1 lists);
	 * without, the policy of that type, or null when the type needs no approval.
	 */
	private Object workflow21Resource(Call c) {
		JSONObject policy = workflow21Policy(c.get("mask"));
		if (c.get("neidList") == null) {
			return policy;
		}
		if (policy == null) {
			return obj("isPass", 0);
		}
		return obj("isPass", 1, "policyId", policy.getLongValue("policyId"), "policyType", 1, "policyInfoFlag", 0, "name", policy.getString("name"));
	}

	/**
	 * delivery/status: whether a download needs an approval (a download policy is set, and the
	 * caller holds no approved download approval of this file) and who approves it (the admins
	 * other than the caller), as JSON text.
	 */
	private JSONObject workflow21DeliveryStatus(Call c) {
		boolean approved = false;
		for (Object o : store.approvals().values()) {
			JSONObject a = (JSONObject) o;
			approved |= approvalOfApplicant(a, c.user) && "7".equals(a.getString("action_type")) && "4".equals(a.getString("status"))
					&& a.getJSONArray("files").toJavaList(String.class).contains(c.get("neid"));
		}
		JSONArray approvers = new JSONArray();
		for (ServerState.User u : store.users()) {
			if ("admin".equals(u.role) && !u.userId.equals(c.user.userId)) {
				approvers.add(obj("id", Integer.parseInt(u.userId), "userid", Long.parseLong(u.userId), "user_name", u.userName, "name", u.userName,
						"email", u.email == null ? "" : u.email, "slug", u.login));
			}
		}
		return obj("must_approval", workflow21Policy("4") != null && !approved, "approvalSystem", 0, "approvalMode", 0, "approvers", approvers.toJSONString());
	}

	/**
	 * The action of an approval asked for: a classification approval (approvalType 1 borrowing, 2
	 * downgrade), else a download or delete by mask; the policy of its type must be set.
	 */
	private String workflow21Action(Call c) {
		String type = c.get("approvalType", "");
		String mask = "1".equals(type) ? "1024" : "2".equals(type) ? "2048" : c.get("mask", "0");
		if (workflow21Policy(mask) == null) {
			throw new Failure(404, "policy not found", "approval policy not found");
		}
		return "1024".equals(mask) || "2048".equals(mask) ? "9" : approvalAction(Integer.parseInt(mask));
	}

	/**
	 * The approvals of the approval pages: the user's own (flag 1) with where each stands, an
	 * approved download with its Download button (which hands the files to BoxMessage.downloadFile),
	 * or those waiting for him (flag 2), each with its Approve and Reject buttons (posted back here).
	 */
	private StringBuilder workflow21Rows(Call c, boolean mine) throws IOException {
		StringBuilder rows = new StringBuilder();
		for (Object o : store.approvals().values()) {
			JSONObject a = (JSONObject) o;
			if (mine ? !approvalOfApplicant(a, c.user) : !(approvalOfApprover(a, c.user) && "1".equals(a.getString("status")))) {
				continue;
			}
			String status = "1".equals(a.getString("status")) ? "waiting" : "4".equals(a.getString("status")) ? "approved" : "rejected";
			rows.append("<li>").append(a.getString("approval_name").replace("<", "&lt;")).append(" (")
					.append(store.userById(a.getString("applicant")).userName.replace("<", "&lt;")).append(", ").append(status).append(")");
			if (mine && "7".equals(a.getString("action_type")) && "4".equals(a.getString("status"))) {
				// the files as the bridge's downloadFile reads them (FileEntity.fromJson of each)
				JSONArray files = new JSONArray();
				for (Object f : a.getJSONArray("files")) {
					JSONObject node = store.node(((Number) f).longValue());
					if (node != null) {
						files.add(store.metadata(node.getString("nsid"), node.getString("path"), c.user));
					}
				}
				rows.append(" <button onclick=\"BoxMessage.downloadFile(this.value)\" value=\"")
						.append(files.toJSONString().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")).append("\">Download</button>");
			}
			if (!mine) {
				rows.append("<form method=\"post\"><input type=\"hidden\" name=\"approval_id\" value=\"").append(a.getString("approval_id"))
						.append("\"><input name=\"comment\"><button name=\"response\" value=\"4\">Approve</button>")
						.append("<button name=\"response\" value=\"2\">Reject</button></form>");
			}
			rows.append("</li>");
		}
		return rows;
	}
}


