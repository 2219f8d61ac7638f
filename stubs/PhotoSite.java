/*
 * Stand-in for the photo site www.photosite.example, which can't be reached here: a small server
 * that holds a few posts of its own and answers the app's URLs for real.
 *
 * Run: java stubs/PhotoSite.java PORT. The app reaches it as its JVM's HTTP proxy
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), so that its URLs stay the site's.
 *   /api/latest       the posts, newest first
 *   /api/random       the posts in a new order each call
 *   /api/tag/SLUG     the posts of one tag, newest first
 *   /api/view/ID      logs a view of post ID and gives its count
 *   /img/thumb/ID.png and /img/large/ID.png   a generated image of post ID
 * Posts go out as {"PostsData":[{"postId":..,"postTitle":..,"postThumb":url,"postImage":url}]}.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

public class PhotoSite {

	record Post(int id, String title, String... tags) {}

	static final List<Post> POSTS = List.of(
			new Post(1, "Neige sur Montmartre", "montmartre", "neige", "hiver", "2009"),
			new Post(2, "Le Champ de Mars au matin", "champ-de-mars", "matin", "printemps", "2009"),
			new Post(3, "Verrière du Grand Palais", "verre", "metal", "2009"),
			new Post(4, "La tour Eiffel sous la neige", "tour-eiffel", "neige", "hiver", "fevrier", "2010"),
			new Post(5, "Tuileries en fin d'après-midi", "tuileries", "apres-midi", "2010"),
			new Post(6, "Reflets de verre et de métal", "verre", "metal", "soir", "2010"),
			new Post(7, "Montmartre au printemps", "montmartre", "printemps", "2010"),
			new Post(8, "La tour Eiffel, un soir de février", "tour-eiffel", "soir", "fevrier", "2011"),
			new Post(9, "Matin d'hiver aux Tuileries", "tuileries", "matin", "hiver", "2011"),
			new Post(10, "Pique-nique au Champ de Mars", "champ-de-mars", "apres-midi", "2011"),
			new Post(11, "Dernière neige de février", "neige", "fevrier", "2011"),
			new Post(12, "Le métal de la tour Eiffel", "tour-eiffel", "metal", "2011"),
			new Post(13, "Soir de printemps à Montmartre", "montmartre", "soir", "printemps", "2011"),
			new Post(14, "Matin brumeux sur la Seine", "matin", "2011"));

	static final Map<Integer, Integer> views = new ConcurrentHashMap<>();

	public static void main(String[] args) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", PhotoSite::handle);
		server.start();
		System.out.println("PhotoSite listening on 127.0.0.1:" + args[0]);
	}

	static void handle(HttpExchange exchange) throws IOException {
		String[] path = exchange.getRequestURI().getPath().split("/");
		String site = "http://" + exchange.getRequestHeaders().getFirst("Host");
		String what = path.length > 2 ? path[1] + "/" + path[2] : "";
		String arg = path.length > 3 ? path[3] : "";
		List<Post> newestFirst = new ArrayList<>(POSTS);
		newestFirst.sort(Comparator.comparingInt(Post::id).reversed());
		switch (what) {
		case "api/latest" -> send(exchange, 200, "application/json", posts(site, newestFirst));
		case "api/random" -> {
			Collections.shuffle(newestFirst);
			send(exchange, 200, "application/json", posts(site, newestFirst));
		}
		case "api/tag" -> send(exchange, 200, "application/json",
				posts(site, newestFirst.stream().filter(p -> Arrays.asList(p.tags()).contains(arg)).toList()));
		case "api/view" -> {
			Post post = find(arg);
			if (post == null) {
				send(exchange, 404, "text/plain", "no such post".getBytes(StandardCharsets.UTF_8));
			} else {
				int count = views.merge(post.id(), 1, Integer::sum);
				System.out.println("view of post " + post.id() + ": " + count);
				send(exchange, 200, "application/json",
						("{\"postId\":\"" + post.id() + "\",\"views\":" + count + "}").getBytes(StandardCharsets.UTF_8));
			}
		}
		case "img/thumb", "img/large" -> {
			Post post = find(arg.replace(".png", ""));
			if (post == null) {
				send(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
			} else {
				boolean thumb = what.equals("img/thumb");
				send(exchange, 200, "image/png", png(thumb ? 64 : 480, thumb ? 64 : 320, post.id()));
			}
		}
		default -> send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
		}
	}

	static Post find(String id) {
		return POSTS.stream().filter(p -> String.valueOf(p.id()).equals(id)).findFirst().orElse(null);
	}

	static byte[] posts(String site, List<Post> posts) {
		String items = posts.stream().map(p -> String.format(
				"{\"postId\":\"%d\",\"postTitle\":\"%s\",\"postThumb\":\"%s/img/thumb/%d.png\",\"postImage\":\"%s/img/large/%d.png\"}",
				p.id(), p.title(), site, p.id(), site, p.id())).collect(Collectors.joining(","));
		return ("{\"PostsData\":[" + items + "]}").getBytes(StandardCharsets.UTF_8);
	}

	/* A plain image in a colour of the post's own. */
	static byte[] png(int width, int height, int id) throws IOException {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB(id / 14f, 0.6f, 0.8f);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
