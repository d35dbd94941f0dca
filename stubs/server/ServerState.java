/*
 * Stand-in for the enterprise file server's storage (replacement server, not a part of the app).
 * Keeps its state in a data folder: files and folders on disk under files/, everything else
 * (neids, favourites, pinned files, recent list, sessions, device registrations, WeChat bindings)
 * in state.json.
 * Users come from the small users file shipped with the server (stubs/server/users.txt).
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ServerState {
	/** Every right of a file or folder: the owner of a space holds all of them. */
	public static final int ALL_RIGHTS = 0x7fffffff;
	public static final String ENT_NSID = "1";

	public static class User {
		public String login, password, userId, userName, email, mobile, role;
	}

	private final File dataDir;
	private final File filesDir;
	private final File stateFile;
	private final Map<String, User> users = new LinkedHashMap<>();
	private JSONObject state;
	private final SecureRandom random = new SecureRandom();

	public ServerState(File dataDir, File usersFile) throws IOException {
		this.dataDir = dataDir;
		this.filesDir = new File(dataDir, "files");
		this.stateFile = new File(dataDir, "state.json");
		new File(filesDir, "ent").mkdirs();
		for (String line : Files.readAllLines(usersFile.toPath(), StandardCharsets.UTF_8)) {
			if (line.trim().isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] f = line.split("\t");
			User u = new User();
			u.login = f[0];
			u.password = f[1];
			u.userId = f[2];
			u.userName = f[3];
			u.email = f.length > 4 ? f[4] : "";
			u.mobile = f.length > 5 ? f[5] : "";
			u.role = f.length > 6 ? f[6] : "member";
			users.put(u.login, u);
			new File(filesDir, "self/" + u.userId).mkdirs();
		}
		state = stateFile.exists() ? JSON.parseObject(new String(Files.readAllBytes(stateFile.toPath()), StandardCharsets.UTF_8)) : new JSONObject();
		for (String key : new String[]{"nodes", "sessions", "favorites", "bookmarks", "tops", "recent", "gestures", "devices", "privacy", "codes", "qrlogins", "wechat"}) {
			if (!state.containsKey(key)) {
				state.put(key, new JSONObject());
			}
		}
		if (!state.containsKey("next_id")) {
			state.put("next_id", 1000L);
		}
		save();
	}

	public File getDataDir() {
		return dataDir;
	}

	synchronized void save() throws IOException {
		Files.write(stateFile.toPath(), JSON.toJSONString(state, true).getBytes(StandardCharsets.UTF_8));
	}

	synchronized long nextId() {
		long id = state.getLongValue("next_id") + 1;
		state.put("next_id", id);
		return id;
	}

	JSONObject table(String name) {
		return state.getJSONObject(name);
	}

	// ---- users and sessions ----

	/** Finds a user by login name, e-mail or mobile; null when the password does not match. */
	public synchronized User authenticate(String key, String password) {
		for (User u : users.values()) {
			if (key != null && (key.equals(u.login) || key.equals(u.email) || key.equals(u.mobile))) {
				String changed = loginTable("passwords").getString(u.login);
				return (changed != null ? changed : u.password).equals(password) ? u : null;
			}
		}
		return null;
	}

	/** A table of the login steps (made when first asked for): passwords changed, steps passed, step tokens. */
	private JSONObject loginTable(String name) {
		if (!state.containsKey(name)) {
			state.put(name, new JSONObject(true));
		}
		return table(name);
	}

	/** Gives the user a new password (it replaces the one of the users file). */
	public synchronized void setPassword(User user, String password) throws IOException {
		loginTable("passwords").put(user.login, password);
		save();
	}

	/** Whether the user has passed a login step (password_expired, email_check, password_reset). */
	public synchronized boolean stepDone(User user, String step) {
		JSONArray done = loginTable("steps_done").getJSONArray(user.login);
		return done != null && done.contains(step);
	}

	public synchronized void markStepDone(User user, String step) throws IOException {
		JSONArray done = loginTable("steps_done").getJSONArray(user.login);
		if (done == null) {
			done = new JSONArray();
			loginTable("steps_done").put(user.login, done);
		}
		if (!done.contains(step)) {
			done.add(step);
		}
		save();
	}

	/** A token that lets the holder do one login step (tfa, password_expired, password_reset) for the user. */
	public synchronized String openStepToken(User user, String step) throws IOException {
		String token = randomSecret().toLowerCase(Locale.ROOT);
		JSONObject entry = new JSONObject(true);
		entry.put("login", user.login);
		entry.put("step", step);
		loginTable("step_tokens").put(token, entry);
		save();
		return token;
	}

	/** The user a step token was given to, or null; useUp removes the token. */
	public synchronized User stepTokenUser(String token, String step, boolean useUp) throws IOException {
		JSONObject entry = token == null ? null : loginTable("step_tokens").getJSONObject(token);
		if (entry == null || !step.equals(entry.getString("step"))) {
			return null;
		}
		if (useUp) {
			loginTable("step_tokens").remove(token);
			save();
		}
		return users.get(entry.getString("login"));
	}

	public synchronized String openSession(User user) throws IOException {
		byte[] b = new byte[16];
		random.nextBytes(b);
		String id = hex(b);
		table("sessions").put(id, user.login);
		save();
		return id;
	}

	public synchronized User sessionUser(String sessionId) {
		if (sessionId == null) {
			return null;
		}
		String login = table("sessions").getString(sessionId);
		return login == null ? null : users.get(login);
	}

	public synchronized void closeSession(String sessionId) throws IOException {
		table("sessions").remove(sessionId);
		save();
	}

	public User userById(String uid) {
		for (User u : users.values()) {
			if (u.userId.equals(uid)) {
				return u;
			}
		}
		return null;
	}

	public List<User> users() {
		return new ArrayList<>(users.values());
	}

	/** The nickname of the WeChat account bound to the user (state.json "wechat", by user id), or null. */
	public synchronized String weChatBinding(User user) {
		return table("wechat").getString(user.userId);
	}

	/** Binds the user's WeChat account under its nickname, or drops the binding (null). */
	public synchronized void setWeChatBinding(User user, String nickName) throws IOException {
		if (nickName == null) {
			table("wechat").remove(user.userId);
		} else {
			table("wechat").put(user.userId, nickName);
		}
		save();
	}

	// ---- files ----

	/** The nsid of a space: "1" for the enterprise space, the user's id plus 100000 for a personal one. */
	public static String nsidOf(String pathType, User user) {
		return "self".equals(pathType) ? String.valueOf(100000 + Long.parseLong(user.userId)) : ENT_NSID;
	}

	File spaceRoot(String nsid) {
		if (ENT_NSID.equals(nsid)) {
			return new File(filesDir, "ent");
		}
		return new File(filesDir, "self/" + (Long.parseLong(nsid) - 100000));
	}

	public static String normalize(String path) {
		if (path == null || path.isEmpty()) {
			return "/";
		}
		String p = path.replace('\\', '/');
		while (p.contains("//")) {
			p = p.replace("//", "/");
		}
		if (!p.startsWith("/")) {
			p = "/" + p;
		}
		if (p.length() > 1 && p.endsWith("/")) {
			p = p.substring(0, p.length() - 1);
		}
		if (p.contains("/../") || p.endsWith("/..")) {
			throw new IllegalArgumentException("bad path");
		}
		return p;
	}

	public File fileOf(String nsid, String path) {
		return new File(spaceRoot(nsid), normalize(path));
	}

	/** The neid of a path, given on first sight and kept in state.json. */
	public synchronized long neidOf(String nsid, String path) throws IOException {
		String p = normalize(path);
		for (Map.Entry<String, Object> e : table("nodes").entrySet()) {
			JSONObject n = (JSONObject) e.getValue();
			if (nsid.equals(n.getString("nsid")) && p.equals(n.getString("path"))) {
				return Long.parseLong(e.getKey());
			}
		}
		long neid = nextId();
		JSONObject n = new JSONObject();
		n.put("nsid", nsid);
		n.put("path", p);
		table("nodes").put(String.valueOf(neid), n);
		save();
		return neid;
	}

	/** {nsid, path} of a known neid, or null. */
	public synchronized JSONObject node(long neid) {
		return table("nodes").getJSONObject(String.valueOf(neid));
	}

	/** Moves the neids of a path and everything below it to a new place (rename and move). */
	synchronized void renameNodes(String nsid, String from, String toNsid, String to) {
		for (Object o : table("nodes").values()) {
			JSONObject n = (JSONObject) o;
			String p = n.getString("path");
			if (nsid.equals(n.getString("nsid")) && (p.equals(from) || p.startsWith(from + "/"))) {
				n.put("nsid", toNsid);
				n.put("path", to + p.substring(from.length()));
			}
		}
	}

	synchronized void dropNodes(String nsid, String path) {
		List<String> gone = new ArrayList<>();
		for (Map.Entry<String, Object> e : table("nodes").entrySet()) {
			JSONObject n = (JSONObject) e.getValue();
			String p = n.getString("path");
			if (nsid.equals(n.getString("nsid")) && (p.equals(path) || p.startsWith(path + "/"))) {
				gone.add(e.getKey());
			}
		}
		for (String neid : gone) {
			table("nodes").remove(neid);
			for (String t : new String[]{"bookmarks", "tops", "recent"}) {
				for (Object list : table(t).values()) {
					((JSONArray) list).removeIf(item -> neid.equals(((JSONObject) item).getString("neid")));
				}
			}
		}
	}

	public static String pathTypeOf(String nsid) {
		return ENT_NSID.equals(nsid) ? "ent" : "self";
	}

	/** The metadata record of one file or folder, with the fields the app's FileEntity reads. */
	public JSONObject metadata(String nsid, String path, User viewer) throws IOException {
		String p = normalize(path);
		File f = fileOf(nsid, p);
		long neid = neidOf(nsid, p);
		JSONObject m = new JSONObject(true);
		m.put("neid", String.valueOf(neid));
		m.put("nsid", nsid);
		m.put("path", p);
		m.put("path_type", pathTypeOf(nsid));
		m.put("is_dir", f.isDirectory());
		m.put("bytes", f.isDirectory() ? 0 : f.length());
		m.put("size", humanSize(f.isDirectory() ? 0 : f.length()));
		m.put("modified", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(f.lastModified())));
		m.put("ctime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date(f.lastModified())));
		m.put("utime", f.lastModified());
		m.put("rev", Long.toHexString(f.lastModified()));
		m.put("rev_index", "1");
		m.put("hash", f.isFile() ? md5(f) : "");
		m.put("mime_type", f.isDirectory() ? "" : mimeOf(f.getName()));
		String creatorUid = ENT_NSID.equals(nsid) ? viewer.userId : String.valueOf(Long.parseLong(nsid) - 100000);
		User creator = userById(creatorUid);
		m.put("creator", creator == null ? "" : creator.userName);
		m.put("creator_uid", Integer.parseInt(creatorUid));
		m.put("updator", creator == null ? "" : creator.userName);
		m.put("access_mode", ALL_RIGHTS);
		m.put("from", "");
		m.put("prefix_neid", "");
		m.put("is_shared", false);
		m.put("delivery_code", deliveryCodeOf(neid));
		String lockHolder = lockHolder(neid);
		m.put("lock_uid", lockHolder == null ? 0 : Integer.parseInt(lockHolder));
		m.put("is_deleted", false);
		m.put("filename", "/".equals(p) ? "" : f.getName());
		m.put("is_bookmark", bookmarkOf(viewer, neid) != null);
		JSONObject top = topOf(viewer, neid);
		// the kind of pin the menus read: 0 none, 1 pinned for everyone, 2 pinned by this user
		// (top/list/top makes only the user's own pins; their order is the entry's "sort")
		m.put("topSort", top == null ? 0 : 2);
		return m;
	}

	public List<File> children(File dir, String orderby, String sort) {
		File[] list = dir.listFiles();
		List<File> out = new ArrayList<>();
		if (list != null) {
			for (File f : list) {
				out.add(f);
			}
		}
		Comparator<File> cmp;
		if ("mtime".equals(orderby) || "modified".equals(orderby)) {
			cmp = Comparator.comparingLong(File::lastModified);
		} else if ("size".equals(orderby) || "bytes".equals(orderby)) {
			cmp = Comparator.comparingLong(File::length);
		} else {
			cmp = Comparator.comparing(f -> f.getName().toLowerCase(Locale.ROOT));
		}
		if ("desc".equalsIgnoreCase(sort)) {
			cmp = cmp.reversed();
		}
		Comparator<File> dirsFirst = Comparator.comparing(f -> f.isDirectory() ? 0 : 1);
		out.sort(dirsFirst.thenComparing(cmp));
		return out;
	}

	public static String child(String parent, String name) {
		return "/".equals(parent) ? "/" + name : parent + "/" + name;
	}

	/** A free name in dir: "name", else "name(1)", "name(2)" ... before the extension. */
	public static String freeName(File dir, String name) {
		if (!new File(dir, name).exists()) {
			return name;
		}
		int dot = name.lastIndexOf('.');
		String base = dot > 0 ? name.substring(0, dot) : name;
		String ext = dot > 0 ? name.substring(dot) : "";
		for (int i = 1; ; i++) {
			String n = base + "(" + i + ")" + ext;
			if (!new File(dir, n).exists()) {
				return n;
			}
		}
	}

	public static void copyTree(File from, File to) throws IOException {
		if (from.isDirectory()) {
			to.mkdirs();
			File[] list = from.listFiles();
			if (list != null) {
				for (File f : list) {
					copyTree(f, new File(to, f.getName()));
				}
			}
		} else {
			Files.copy(from.toPath(), to.toPath(), StandardCopyOption.COPY_ATTRIBUTES);
		}
	}

	public static void deleteTree(File f) {
		File[] list = f.listFiles();
		if (list != null) {
			for (File c : list) {
				deleteTree(c);
			}
		}
		f.delete();
	}

	// ---- favourites, pinned files, recent list ----

	JSONArray userList(String table, User user) {
		JSONArray list = table(table).getJSONArray(user.userId);
		if (list == null) {
			list = new JSONArray();
			table(table).put(user.userId, list);
		}
		return list;
	}

	public synchronized JSONObject bookmarkOf(User user, long neid) {
		for (Object o : userList("bookmarks", user)) {
			if (String.valueOf(neid).equals(((JSONObject) o).getString("neid"))) {
				return (JSONObject) o;
			}
		}
		return null;
	}

	public synchronized JSONObject topOf(User user, long neid) {
		for (Object o : userList("tops", user)) {
			if (String.valueOf(neid).equals(((JSONObject) o).getString("neid"))) {
				return (JSONObject) o;
			}
		}
		return null;
	}

	// ---- helpers ----

	public static String hex(byte[] b) {
		StringBuilder sb = new StringBuilder();
		for (byte x : b) {
			sb.append(String.format("%02x", x));
		}
		return sb.toString();
	}

	public static String md5(byte[] data) {
		try {
			return hex(MessageDigest.getInstance("MD5").digest(data));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static String md5(File f) throws IOException {
		return md5(Files.readAllBytes(f.toPath()));
	}

	static String humanSize(long bytes) {
		if (bytes < 1024) {
			return bytes + " B";
		}
		if (bytes < 1024 * 1024) {
			return String.format(Locale.US, "%.1f KB", bytes / 1024.0);
		}
		return String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024));
	}

	static String mimeOf(String name) {
		String n = name.toLowerCase(Locale.ROOT);
		String guess = java.net.URLConnection.guessContentTypeFromName(n);
		if (guess != null) {
			return guess;
		}
		if (n.endsWith(".docx") || n.endsWith(".doc")) {
			return "application/msword";
		}
		if (n.endsWith(".pptx") || n.endsWith(".ppt")) {
			return "application/vnd.ms-powerpoint";
		}
		if (n.endsWith(".xlsx") || n.endsWith(".xls")) {
			return "application/vnd.ms-excel";
		}
		return "application/octet-stream";
	}

	// ---- verification codes (SMS and e-mail) and QR logins ----

	/**
	 * Sends a six-digit code to a mobile number or e-mail address: the code is kept for ten
	 * minutes and the message written to outbox.txt in the data folder (what a gateway would
	 * deliver).
	 */
	public synchronized String sendCode(String to) throws IOException {
		String code = String.format("%06d", random.nextInt(1000000));
		JSONObject entry = new JSONObject(true);
		entry.put("code", code);
		entry.put("time", System.currentTimeMillis());
		table("codes").put(to, entry);
		save();
		Files.write(new File(dataDir, "outbox.txt").toPath(), (to + "\t" + code + "\n").getBytes(StandardCharsets.UTF_8),
				java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
		return code;
	}

	/** The code last sent to an address, as the outbox holds it; null when none was sent. */
	public synchronized String sentCode(String to) {
		JSONObject entry = table("codes").getJSONObject(to);
		return entry == null ? null : entry.getString("code");
	}

	/** True when the code is the one sent to the address less than ten minutes ago; a matched code is used up. */
	public synchronized boolean checkCode(String to, String code) throws IOException {
		JSONObject entry = table("codes").getJSONObject(to);
		if (entry == null || code == null || !code.equals(entry.getString("code"))
				|| System.currentTimeMillis() - entry.getLongValue("time") > 10 * 60 * 1000L) {
			return false;
		}
		table("codes").remove(to);
		save();
		return true;
	}

	/** The user with this mobile number or e-mail address, or null. */
	public synchronized User userByAddress(String to) {
		for (User u : users.values()) {
			if (to != null && !to.isEmpty() && (to.equals(u.mobile) || to.equals(u.email))) {
				return u;
			}
		}
		return null;
	}

	/** Opens a QR login as another device's login page shows it: {tfa_sid, challenge}. */
	public synchronized JSONObject openQrLogin() throws IOException {
		byte[] b = new byte[16];
		random.nextBytes(b);
		String sid = hex(b);
		random.nextBytes(b);
		JSONObject login = new JSONObject(true);
		login.put("challenge", hex(b));
		login.put("state", "waiting");
		table("qrlogins").put(sid, login);
		save();
		JSONObject shown = new JSONObject(true);
		shown.put("tfa_sid", sid);
		shown.put("challenge", login.getString("challenge"));
		return shown;
	}

	/** The QR login of sid (challenge, state, user_id once confirmed), or null. */
	public synchronized JSONObject qrLogin(String sid) {
		return sid == null ? null : table("qrlogins").getJSONObject(sid);
	}

	/**
	 * Moves the QR login of sid to a new state (scanned, confirmed, canceled) for the user; false
	 * when there is no such login, the challenge differs or the login is already over.
	 */
	public synchronized boolean stepQrLogin(String sid, String challenge, String state, User user) throws IOException {
		JSONObject login = qrLogin(sid);
		if (login == null || !login.getString("challenge").equals(challenge)
				|| "confirmed".equals(login.getString("state")) || "canceled".equals(login.getString("state"))) {
			return false;
		}
		login.put("state", state);
		login.put("user_id", user.userId);
		save();
		return true;
	}

	/** The approvals (approval/*): approval_id -> record; made when first asked for. */
	synchronized JSONObject approvals() {
		if (!state.containsKey("approvals")) {
			state.put("approvals", new JSONObject(true));
		}
		return table("approvals");
	}

	/** The share links by delivery code (delivery/create_ex), made when first asked for. */
	synchronized JSONObject links() {
		if (!state.containsKey("links")) {
			state.put("links", new JSONObject(true));
		}
		return table("links");
	}

	/** The code of a link to the file (neid), the latest made; "" when it has none. */
	synchronized String deliveryCodeOf(long neid) {
		String code = "";
		for (Object o : links().values()) {
			if (String.valueOf(neid).equals(((JSONObject) o).getString("neid"))) {
				code = ((JSONObject) o).getString("code");
			}
		}
		return code;
	}

	/** The multi-file share links by delivery id (mixshare/creation/create-mixshare), made when first asked for. */
	synchronized JSONObject mixshares() {
		if (!state.containsKey("mixshares")) {
			state.put("mixshares", new JSONObject(true));
		}
		return table("mixshares");
	}

	/** The files gathered in each user's warehouse, by user id: [{id, neid, nsid, path, ...}]. */
	synchronized JSONArray warehouse(User user) {
		if (!state.containsKey("warehouse")) {
			state.put("warehouse", new JSONObject(true));
		}
		if (!table("warehouse").containsKey(user.userId)) {
			table("warehouse").put(user.userId, new JSONArray());
		}
		return table("warehouse").getJSONArray(user.userId);
	}

	String randomSecret() {
		String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 16; i++) {
			sb.append(alphabet.charAt(random.nextInt(32)));
		}
		return sb.toString();
	}

	// ---- versions ----

	/** The versions of every file by neid (kept in state.json; old contents under versions/). */
	private JSONObject versionTable() {
		if (!state.containsKey("versions")) {
			state.put("versions", new JSONObject());
		}
		return state.getJSONObject("versions");
	}

	/**
	 * The versions of one file, oldest first (the app shows them newest first). The first look
	 * records the file as it is as version v1; content found changed later (its hash differs from
	 * the last version's) becomes the next version. Each version's bytes are kept for a restore.
	 */
	public synchronized JSONArray revisions(String nsid, String path, User user) throws IOException {
		File f = fileOf(nsid, path);
		if (!f.isFile()) {
			throw new IllegalArgumentException("not a file: " + path);
		}
		String neid = String.valueOf(neidOf(nsid, path));
		JSONArray list = versionTable().getJSONArray(neid);
		if (list == null) {
			list = new JSONArray();
			versionTable().put(neid, list);
		}
		if (list.isEmpty() || !md5(f).equals(list.getJSONObject(list.size() - 1).getString("hash"))) {
			addRevision(list, neid, f, normalize(path), list.isEmpty() ? "create" : "update", user);
			save();
		}
		return list;
	}

	private void addRevision(JSONArray list, String neid, File f, String path, String op, User user) throws IOException {
		String rev = Long.toHexString(nextId());
		File copy = new File(dataDir, "versions/" + neid + "/" + rev);
		copy.getParentFile().mkdirs();
		Files.copy(f.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
		JSONObject v = new JSONObject(true);
		v.put("rev", rev);
		v.put("version", "v" + (list.size() + 1));
		v.put("bytes", f.length());
		v.put("hash", md5(f));
		v.put("modified", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(f.lastModified())));
		v.put("path", path);
		v.put("root", "databox");
		v.put("user", user.userName);
		v.put("op", op);
		v.put("is_deleted", false);
		v.put("milestone", 0);
		v.put("milestone_desc", "");
		v.put("isvirus", false);
		v.put("protection_status", "");
		list.add(v);
	}

	private JSONObject revisionOf(String neid, String rev) {
		JSONArray list = versionTable().getJSONArray(neid);
		for (int i = 0; list != null && i < list.size(); i++) {
			if (rev.equals(list.getJSONObject(i).getString("rev"))) {
				return list.getJSONObject(i);
			}
		}
		return null;
	}

	/** Marks a version as a milestone with its description; an empty description clears it. */
	public synchronized boolean markRevision(long neid, String rev, String description) throws IOException {
		JSONObject v = revisionOf(String.valueOf(neid), rev);
		if (v == null) {
			return false;
		}
		v.put("milestone", description.isEmpty() ? 0 : 1);
		v.put("milestone_desc", description);
		save();
		return true;
	}

	/** Puts a version's content back as the file's content, recorded as a new "restore" version. */
	public synchronized boolean restoreRevision(String nsid, String path, String rev, User user) throws IOException {
		String neid = String.valueOf(neidOf(nsid, path));
		revisions(nsid, path, user);
		if (revisionOf(neid, rev) == null) {
			return false;
		}
		File f = fileOf(nsid, path);
		Files.copy(new File(dataDir, "versions/" + neid + "/" + rev).toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
		addRevision(versionTable().getJSONArray(neid), neid, f, normalize(path), "restore", user);
		save();
		return true;
	}

	// ---- comments ----

	private JSONArray commentList() {
		if (!state.containsKey("comments")) {
			state.put("comments", new JSONArray());
		}
		return state.getJSONArray("comments");
	}

	/** The colour a user's avatar is drawn in: one of a few, the same for a user every time. */
	static String profileColor(String userId) {
		String[] palette = {"#1E88E5", "#43A047", "#FB8C00", "#8E24AA", "#E53935"};
		return palette[Math.abs(userId.hashCode()) % palette.length];
	}

	/** A stored comment as the app's comment lists read it (creatorInfo from the users file). */
	private JSONObject commentView(JSONObject stored) {
		JSONObject v = new JSONObject(true);
		v.putAll(stored);
		User author = userById(stored.getString("uid"));
		JSONObject creator = new JSONObject(true);
		creator.put("uid", stored.getString("uid"));
		creator.put("user_name", author == null ? "" : author.userName);
		creator.put("email", author == null ? "" : author.email);
		creator.put("profile_color", profileColor(stored.getString("uid")));
		creator.put("status", 1);
		v.put("creatorInfo", creator);
		v.put("a_list", stored.getJSONArray("list"));
		int replies = 0;
		for (Object o : commentList()) {
			if (((JSONObject) o).getLongValue("reply_id") == stored.getLongValue("id")) {
				replies++;
			}
		}
		v.put("replyNum", replies);
		return v;
	}

	/**
	 * One page of the comments on a file (parent 0) or of the replies to comment parent, newest
	 * first: {total, size, comments, isManaged}.
	 */
	public synchronized JSONObject comments(long neid, long parent, int offset, int limit) {
		List<JSONObject> all = new ArrayList<>();
		for (Object o : commentList()) {
			JSONObject stored = (JSONObject) o;
			if (stored.getLongValue("neid") == neid && stored.getLongValue("reply_id") == parent) {
				all.add(0, stored);
			}
		}
		JSONArray page = new JSONArray();
		for (int i = Math.max(0, offset); i < all.size() && page.size() < limit; i++) {
			page.add(commentView(all.get(i)));
		}
		JSONObject answer = new JSONObject(true);
		answer.put("total", all.size());
		answer.put("size", page.size());
		answer.put("comments", page);
		answer.put("isManaged", false);
		return answer;
	}

	/** Stores a comment (replyTo 0) or a reply; mentioned is the comma-separated user ids. */
	public synchronized JSONObject addComment(long neid, long replyTo, String replyName, String content, String mentioned, User author) throws IOException {
		JSONObject stored = new JSONObject(true);
		stored.put("id", nextId());
		stored.put("neid", neid);
		stored.put("reply_id", replyTo);
		stored.put("reply_name", replyName);
		stored.put("ctime", System.currentTimeMillis());
		stored.put("content", content);
		JSONArray list = new JSONArray();
		for (String id : mentioned.split(",")) {
			if (id.trim().matches("\\d+")) {
				list.add(Integer.parseInt(id.trim()));
			}
		}
		stored.put("list", list);
		stored.put("uid", author.userId);
		commentList().add(stored);
		save();
		JSONObject answer = new JSONObject(true);
		answer.put("id", stored.getLongValue("id"));
		answer.put("reply_name", replyName);
		return answer;
	}

	/** Deletes the author's own comment and its replies; false when it is someone else's or gone. */
	public synchronized boolean deleteComment(long id, User user) throws IOException {
		JSONObject found = null;
		for (Object o : commentList()) {
			if (((JSONObject) o).getLongValue("id") == id) {
				found = (JSONObject) o;
			}
		}
		if (found == null || !user.userId.equals(found.getString("uid"))) {
			return false;
		}
		commentList().removeIf(o -> ((JSONObject) o).getLongValue("id") == id || ((JSONObject) o).getLongValue("reply_id") == id);
		save();
		return true;
	}

	// ---- exchange (ferry) records ----

	/**
	 * One page (1-based) of the exchange records kept in state.json under "exchange_tasks": sent
	 * ones (type 0) whose sender's slug is who, or received ones (type 1) whose receiver is who;
	 * a keyword keeps records whose serial number, channel or path holds it. {total, list}.
	 */
	public synchronized JSONObject exchangeTasks(int type, String who, String keyword, int page, int pageSize) {
		JSONArray tasks = state.containsKey("exchange_tasks") ? state.getJSONArray("exchange_tasks") : new JSONArray();
		List<JSONObject> found = new ArrayList<>();
		for (Object o : tasks) {
			JSONObject t = (JSONObject) o;
			JSONObject sender = t.getJSONObject("sender");
			String party = type == 0 ? (sender == null ? "" : sender.getString("slug")) : t.getString("receiverOriginal");
			String text = t.getString("serialNumber") + " " + t.getString("channelName") + " " + t.getString("sendPath");
			if (t.getIntValue("type") == type && who.equals(party) && text.contains(keyword)) {
				found.add(t);
			}
		}
		JSONArray list = new JSONArray();
		for (int i = Math.max(0, (page - 1) * pageSize); i < found.size() && list.size() < pageSize; i++) {
			list.add(found.get(i));
		}
		JSONObject answer = new JSONObject(true);
		answer.put("total", found.size());
		answer.put("list", list);
		return answer;
	}

	// ---- publish flows ----

	/**
	 * The publish flows kept in state.json under "publish_flows" (id, name, approveMod, approvers:
	 * user ids, path, neid, nsid, useTag, tags, applicableUsers: comma list of user ids, empty for
	 * everyone).
	 */
	public synchronized JSONArray publishFlows() {
		return state.containsKey("publish_flows") ? state.getJSONArray("publish_flows") : new JSONArray();
	}

	/** The publish approvals started from a flow (approval_file/publish/create), by id; made when first asked for. */
	public synchronized JSONObject publishApprovals() {
		if (!state.containsKey("publish_approvals")) {
			state.put("publish_approvals", new JSONObject(true));
		}
		return table("publish_approvals");
	}

	/**
	 * The exchange record of that type and serial number whose party is who: the sender's slug of
	 * a sent record (type 0), the receiver of a received one (type 1); null if there is none.
	 */
	public synchronized JSONObject exchangeTask(int type, String serialNumber, String who) {
		JSONArray tasks = state.containsKey("exchange_tasks") ? state.getJSONArray("exchange_tasks") : new JSONArray();
		for (Object o : tasks) {
			JSONObject t = (JSONObject) o;
			JSONObject sender = t.getJSONObject("sender");
			String party = type == 0 ? (sender == null ? "" : sender.getString("slug")) : t.getString("receiverOriginal");
			if (t.getIntValue("type") == type && serialNumber.equals(t.getString("serialNumber")) && who.equals(party)) {
				return t;
			}
		}
		return null;
	}

	/** Removes the records of that type and those serial numbers whose party is who (as exchangeTask matches). */
	public synchronized void deleteExchangeTasks(int type, List<String> serialNumbers, String who) throws IOException {
		for (String serial : serialNumbers) {
			JSONObject task = exchangeTask(type, serial, who);
			if (task != null) {
				state.getJSONArray("exchange_tasks").remove(task);
			}
		}
		save();
	}

	/** Sets a record's status (a retried send or receipt starts over) and its mtime. */
	public synchronized void setExchangeTaskStatus(JSONObject task, int status) throws IOException {
		task.put("status", status);
		task.put("mtime", String.valueOf(System.currentTimeMillis()));
		save();
	}

	/** Adds exchange records to state.json's "exchange_tasks" (what exchange/tasks/list reads). */
	public synchronized void addExchangeTasks(JSONObject... tasks) throws IOException {
		if (!state.containsKey("exchange_tasks")) {
			state.put("exchange_tasks", new JSONArray());
		}
		for (JSONObject t : tasks) {
			state.getJSONArray("exchange_tasks").add(t);
		}
		save();
	}

	// ---- timed exchanges ----

	/**
	 * Sets the timed exchange of a folder (one per folder and user) on an exchange rule (send_id),
	 * kept in state.json under "exchange_timers"; the folder must be known (a neid given out).
	 */
	public synchronized JSONObject setExchangeTimer(String sendId, long neid, String nsid, String usedField, User user) throws IOException {
		if (node(neid) == null) {
			throw new IllegalArgumentException("folder not found");
		}
		if (!state.containsKey("exchange_timers")) {
			state.put("exchange_timers", new JSONArray());
		}
		JSONArray timers = state.getJSONArray("exchange_timers");
		timers.removeIf(t -> ((JSONObject) t).getLongValue("neid") == neid && user.userId.equals(((JSONObject) t).getString("uid")));
		JSONObject timer = new JSONObject(true);
		timer.put("send_id", sendId);
		timer.put("neid", neid);
		timer.put("nsid", nsid);
		timer.put("used_field", usedField);
		timer.put("uid", user.userId);
		timers.add(timer);
		save();
		JSONObject answer = new JSONObject(true);
		answer.put("message", "ok");
		return answer;
	}

	/** Cancels the user's timed exchange of a folder on a rule; false when there is none. */
	public synchronized boolean cancelExchangeTimer(String sendId, long neid, User user) throws IOException {
		JSONArray timers = state.containsKey("exchange_timers") ? state.getJSONArray("exchange_timers") : new JSONArray();
		boolean gone = timers.removeIf(t -> ((JSONObject) t).getLongValue("neid") == neid && sendId.equals(((JSONObject) t).getString("send_id"))
				&& user.userId.equals(((JSONObject) t).getString("uid")));
		if (gone) {
			save();
		}
		return gone;
	}

	// ---- announcements (the message center's announce list) ----

	/** Publishes an announcement to every user (what the console's publish does); kept in state.json. */
	public synchronized JSONObject publishAnnouncement(String title, String body) throws IOException {
		if (!state.containsKey("announcements")) {
			state.put("announcements", new JSONArray());
		}
		JSONObject a = new JSONObject(true);
		a.put("id", nextId());
		a.put("title", title);
		a.put("body", body);
		a.put("ctime", System.currentTimeMillis());
		state.getJSONArray("announcements").add(a);
		save();
		return a;
	}

	/** The announcements, newest first. */
	public synchronized List<JSONObject> announcements() {
		List<JSONObject> list = new ArrayList<>();
		if (state.containsKey("announcements")) {
			for (Object o : state.getJSONArray("announcements")) {
				list.add(0, (JSONObject) o);
			}
		}
		return list;
	}

	// ---- file tags ----

	/** The tags on a file: [{id, name, origin_name, type}]. */
	public synchronized JSONArray fileTags(long neid) {
		if (!state.containsKey("tags")) {
			state.put("tags", new JSONObject());
		}
		JSONArray tags = state.getJSONObject("tags").getJSONArray(String.valueOf(neid));
		return tags == null ? new JSONArray() : tags;
	}

	/** Replaces the tags on a file by the names given (blank and repeated names dropped); returns them. */
	public synchronized JSONArray setFileTags(long neid, List<String> names) throws IOException {
		JSONArray tags = new JSONArray();
		List<String> seen = new ArrayList<>();
		for (String name : names) {
			String n = name == null ? "" : name.trim();
			if (n.isEmpty() || seen.contains(n)) {
				continue;
			}
			seen.add(n);
			JSONObject tag = new JSONObject(true);
			tag.put("id", nextId());
			tag.put("name", n);
			tag.put("origin_name", n);
			tag.put("type", 0);
			tags.add(tag);
		}
		fileTags(neid);
		state.getJSONObject("tags").put(String.valueOf(neid), tags);
		save();
		return tags;
	}

	// ---- metadata ----

	/**
	 * The values files hold, by neid then templateId then metadataId, in state.json under
	 * "metadata_values"; a template is on a file while it has an entry there.
	 */
	public synchronized JSONObject metadataValues(long neid) {
		if (!state.containsKey("metadata_values")) {
			state.put("metadata_values", new JSONObject(true));
		}
		JSONObject all = table("metadata_values");
		if (!all.containsKey(String.valueOf(neid))) {
			all.put(String.valueOf(neid), new JSONObject(true));
		}
		return all.getJSONObject(String.valueOf(neid));
	}

	// ---- message center (MessageActivity's activity, comment and notice tabs) ----

	/** The user's read and cleared marks in state.json "message_marks": the last id read or cleared per kind. */
	private JSONObject messageMarks(User user) {
		if (!state.containsKey("message_marks")) {
			state.put("message_marks", new JSONObject(true));
		}
		JSONObject all = table("message_marks");
		if (!all.containsKey(user.userId)) {
			all.put(user.userId, new JSONObject(true));
		}
		return all.getJSONObject(user.userId);
	}

	/** Records that the user read (mark "read") or cleared (mark "clean") the kind's messages up to id. */
	public synchronized void markMessages(User user, String kind, String mark, long id) throws IOException {
		JSONObject marks = messageMarks(user);
		marks.put(kind + "_" + mark, Math.max(id, marks.getLongValue(kind + "_" + mark)));
		save();
	}

	/** Adds an activity entry for user "to": actor did action on the file (nsid, path), kept in "message_dynamics". */
	public synchronized JSONObject addDynamic(User to, User actor, String action, String nsid, String path) throws IOException {
		if (!state.containsKey("message_dynamics")) {
			state.put("message_dynamics", new JSONArray());
		}
		JSONObject d = new JSONObject(true);
		d.put("id", nextId());
		d.put("to", to.userId);
		d.put("user_id", Integer.parseInt(actor.userId));
		d.put("user_name", actor.userName);
		d.put("action", action);
		d.put("ctime", System.currentTimeMillis());
		d.put("nsid", nsid);
		d.put("path", path);
		state.getJSONArray("message_dynamics").add(d);
		save();
		return d;
	}

	/** The user's activity entries not cleared, newest first, each with its file's metadata (meta_data). */
	public synchronized List<JSONObject> dynamics(User user) throws IOException {
		long cleared = messageMarks(user).getLongValue("dynamic_clean");
		List<JSONObject> list = new ArrayList<>();
		JSONArray all = state.containsKey("message_dynamics") ? state.getJSONArray("message_dynamics") : new JSONArray();
		for (Object o : all) {
			JSONObject d = (JSONObject) o;
			if (user.userId.equals(d.getString("to")) && d.getLongValue("id") > cleared) {
				JSONObject v = new JSONObject(true);
				v.putAll(d);
				v.remove("to");
				v.put("meta_data", metadata(d.getString("nsid"), d.getString("path"), user));
				list.add(0, v);
			}
		}
		return list;
	}

	/**
	 * The comments of others to the user, not cleared, newest first: replies to one of the user's
	 * comments and comments that mention the user; {id, user_name, content, ctime, file}.
	 */
	public synchronized List<JSONObject> commentMessages(User user) throws IOException {
		long cleared = messageMarks(user).getLongValue("comment_clean");
		List<JSONObject> list = new ArrayList<>();
		for (Object o : commentList()) {
			JSONObject c = (JSONObject) o;
			if (user.userId.equals(c.getString("uid")) || c.getLongValue("id") <= cleared) {
				continue;
			}
			boolean toUser = c.getJSONArray("list").contains(Integer.parseInt(user.userId));
			for (Object p : commentList()) {
				JSONObject parent = (JSONObject) p;
				toUser |= parent.getLongValue("id") == c.getLongValue("reply_id") && user.userId.equals(parent.getString("uid"));
			}
			JSONObject node = node(c.getLongValue("neid"));
			if (toUser && node != null) {
				User author = userById(c.getString("uid"));
				JSONObject v = new JSONObject(true);
				v.put("id", c.getLongValue("id"));
				v.put("user_name", author == null ? "" : author.userName);
				v.put("content", c.getString("content"));
				v.put("ctime", c.getLongValue("ctime"));
				v.put("file", metadata(node.getString("nsid"), node.getString("path"), user));
				list.add(0, v);
			}
		}
		return list;
	}

	/** Unread counts: entries above the user's read mark; {num (all three), comment, notice, dynamic}. */
	public synchronized JSONObject unreadMessages(User user) throws IOException {
		JSONObject marks = messageMarks(user);
		int comment = 0, notice = 0, dynamic = 0;
		for (JSONObject c : commentMessages(user)) {
			comment += c.getLongValue("id") > marks.getLongValue("comment_read") ? 1 : 0;
		}
		for (JSONObject d : dynamics(user)) {
			dynamic += d.getLongValue("id") > marks.getLongValue("dynamic_read") ? 1 : 0;
		}
		for (JSONObject a : announcements()) {
			notice += a.getLongValue("id") > marks.getLongValue("notice_read") ? 1 : 0;
		}
		JSONObject answer = new JSONObject(true);
		answer.put("num", comment + notice + dynamic);
		answer.put("comment", comment);
		answer.put("notice", notice);
		answer.put("dynamic", dynamic);
		return answer;
	}

	/** The announcements as the notice tab reads them: {id, title, body, ctime, mtime, viewed}. */
	public synchronized List<JSONObject> notices(User user) {
		long read = messageMarks(user).getLongValue("notice_read");
		List<JSONObject> list = new ArrayList<>();
		for (JSONObject a : announcements()) {
			JSONObject v = new JSONObject(true);
			v.putAll(a);
			v.put("mtime", a.getLongValue("ctime"));
			v.put("viewed", a.getLongValue("id") <= read);
			list.add(v);
		}
		return list;
	}

	// ---- permissions and grants ----

	/** The grants on a file (nsid, neid), in state.json under "grants": [{id, agent_id, agent_type, ...}]. */
	public synchronized JSONArray grants(String nsid, long neid) {
		if (!state.containsKey("grants")) {
			state.put("grants", new JSONObject(true));
		}
		JSONArray list = table("grants").getJSONArray(nsid + ":" + neid);
		return list == null ? new JSONArray() : list;
	}

	/**
	 * Puts each entry on the file, in place of the grant its member (agent_type, agent_id) had, with
	 * a new auth id; drops the grants whose id is removed. Returns the file's grants.
	 */
	public synchronized JSONArray setGrants(String nsid, long neid, List<JSONObject> entries, List<Long> removed) throws IOException {
		JSONArray list = grants(nsid, neid);
		for (JSONObject entry : entries) {
			for (int i = list.size() - 1; i >= 0; i--) {
				JSONObject old = list.getJSONObject(i);
				if (old.getIntValue("agent_id") == entry.getIntValue("agent_id") && String.valueOf(old.getString("agent_type")).equals(entry.getString("agent_type"))) {
					list.remove(i);
				}
			}
			entry.put("id", nextId());
			list.add(entry);
		}
		for (int i = list.size() - 1; i >= 0; i--) {
			if (removed.contains(list.getJSONObject(i).getLongValue("id"))) {
				list.remove(i);
			}
		}
		table("grants").put(nsid + ":" + neid, list);
		save();
		return list;
	}

	// ---- file locks and unlock applications, approval upload tasks ----

	private JSONObject approval6Table(String name) {
		if (!state.containsKey(name)) {
			state.put(name, new JSONObject(true));
		}
		return table(name);
	}

	/** The user id holding the lock of a file (neid), or null when it is not locked. */
	public synchronized String lockHolder(long neid) {
		return approval6Table("file_locks").getString(String.valueOf(neid));
	}

	/** Locks a file for a user, or unlocks it (user null). */
	public synchronized void setLock(long neid, User user) throws IOException {
		if (user == null) {
			approval6Table("file_locks").remove(String.valueOf(neid));
		} else {
			approval6Table("file_locks").put(String.valueOf(neid), user.userId);
		}
		save();
	}

	/** Files an application to unlock a file: {neid, path, applicant, to (the holder's email), message}. */
	public synchronized void addUnlockApplication(long neid, String path, User applicant, String to, String message) throws IOException {
		JSONArray list = state.containsKey("unlock_applications") ? state.getJSONArray("unlock_applications") : new JSONArray();
		JSONObject a = new JSONObject(true);
		a.put("neid", neid);
		a.put("path", path);
		a.put("applicant", applicant.userName);
		a.put("to", to);
		a.put("message", message);
		list.add(a);
		state.put("unlock_applications", list);
		save();
	}

	public synchronized JSONArray unlockApplications() {
		return state.containsKey("unlock_applications") ? state.getJSONArray("unlock_applications") : new JSONArray();
	}

	/**
	 * Opens an upload that needs approval into a folder (nsid, path) for its applicant: the task
	 * {task_id, applicant, target_nsid, target_path, snapshot_nsid, snapshot_path, p_id, status
	 * "uploading"} and its snapshot folder, a space of its own (no user's) the files go to until the
	 * approval. p_id 1 is the enterprise's upload approval, whose approvers are the admins.
	 */
	public synchronized JSONObject openApproveUploadTask(User applicant, String nsid, String path) throws IOException {
		long id = nextId();
		String snapshotNsid = String.valueOf(100000 + 1000000 + id);
		spaceRoot(snapshotNsid).mkdirs();
		JSONObject task = new JSONObject(true);
		task.put("task_id", id);
		task.put("applicant", applicant.userId);
		task.put("target_nsid", nsid);
		task.put("target_path", normalize(path));
		task.put("snapshot_nsid", snapshotNsid);
		task.put("snapshot_path", "/");
		task.put("snapshot_neid", String.valueOf(neidOf(snapshotNsid, "/")));
		task.put("p_id", 1);
		task.put("status", "uploading");
		task.put("comment", "");
		approval6Table("approve_upload_tasks").put(String.valueOf(id), task);
		save();
		return task;
	}

	/** An approval upload task by id, or null. */
	public synchronized JSONObject approveUploadTask(long id) {
		return approval6Table("approve_upload_tasks").getJSONObject(String.valueOf(id));
	}

	/** All approval upload tasks, oldest first. */
	public synchronized List<JSONObject> approveUploadTasks() {
		List<JSONObject> list = new ArrayList<>();
		for (Object o : approval6Table("approve_upload_tasks").values()) {
			list.add((JSONObject) o);
		}
		return list;
	}

	/** Hands an approval upload task in with the applicant's comment: its status becomes "submitted". */
	public synchronized void submitApproveUploadTask(JSONObject task, String comment) throws IOException {
		task.put("status", "submitted");
		task.put("comment", comment);
		save();
	}

	// ---- security classification ----

	/**
	 * The secret levels a file may carry (id, name, weight: a downgrade goes to a higher weight, as
	 * the app's downgrade screen offers only those); at first Public, Internal, Secret.
	 */
	public synchronized JSONArray secretTags() throws IOException {
		if (!state.containsKey("secret_tags")) {
			state.put("secret_tags", JSONArray.parseArray("[{\"id\":1,\"name\":\"Public\",\"weight\":3},{\"id\":2,\"name\":\"Internal\",\"weight\":2},{\"id\":3,\"name\":\"Secret\",\"weight\":1}]"));
			save();
		}
		return state.getJSONArray("secret_tags");
	}

	/** The secret level (tag id) set on a file, or null. */
	public synchronized Integer fileSecretLevel(long neid) {
		JSONObject levels = state.getJSONObject("file_secret_levels");
		return levels == null ? null : levels.getInteger(String.valueOf(neid));
	}

	/**
	 * Sets the level on the files (neids, comma-separated); answers {state, code, message}. An
	 * unknown level is refused, and so is one below a file's present level (that needs a downgrade
	 * approval: code update_file_classification_error).
	 */
	public synchronized JSONObject setFileSecretLevel(String neids, int tagId) throws IOException {
		Map<Integer, Integer> weights = new LinkedHashMap<>();
		for (Object o : secretTags()) {
			weights.put(((JSONObject) o).getInteger("id"), ((JSONObject) o).getInteger("weight"));
		}
		JSONObject answer = new JSONObject(true);
		if (!weights.containsKey(tagId)) {
			answer.put("state", 400);
			answer.put("code", "secret_level_not_found");
			answer.put("message", "no such secret level");
			return answer;
		}
		for (String neid : neids.split(",")) {
			Integer now = fileSecretLevel(Long.parseLong(neid.trim()));
			if (now != null && weights.getOrDefault(now, 0) < weights.get(tagId)) {
				answer.put("state", 400);
				answer.put("code", "update_file_classification_error");
				answer.put("message", "lowering a file's secret level needs an approval");
				return answer;
			}
		}
		if (!state.containsKey("file_secret_levels")) {
			state.put("file_secret_levels", new JSONObject(true));
		}
		for (String neid : neids.split(",")) {
			state.getJSONObject("file_secret_levels").put(String.valueOf(Long.parseLong(neid.trim())), tagId);
		}
		save();
		answer.put("state", 200);
		answer.put("code", "");
		answer.put("message", "ok");
		return answer;
	}
}
