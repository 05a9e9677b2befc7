/*
 * Sends requests to a JSON-RPC server and downloads files over HTTP through two transports. The
 * five-argument call opens an HttpURLConnection and handles one redirect hop and gzip by hand,
 * while the five-argument callOk builds an OkHttp client for each request. The four-argument forms
 * cross over: call delegates to the OkHttp path and callOk to the HttpURLConnection path. getBytes
 * and getBytesOk collect a body in memory, the getDataApi methods parse those bytes with Jackson
 * into DataApiItem or DataApiList, and getFile streams into a temporary file. Progress callbacks
 * are posted to the UI thread, and the cached base URL and shared Gson are the only static state.
 */
package cz.teldedex.lib.api;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;

import cz.teldedex.lib.Dev;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.LibMain;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParser;

import timber.log.Timber;

/**
 * Class system server całego naszego systemu
 * Zawiera podstawowe informacja o serrze
 * Zawaira podstawowe funkcje komunikacji z server JsonRpc oraz transferu plików
 */
public class Server
{
	/**
	 * @exclude
	 */
	public static final int STATUS_OK = 0;

	/**
	 * @exclude
	 */
	public static final int STATUS_ERR_ANY = 1;

	/**
	 * @exclude
	 */
	public static final int STATUS_ERR_URL = 2;

	/**
	 * @exclude
	 */
	public static final int STATUS_ERR_DATA = 3;

	/**
	 * @exclude
	 */
	public static final int STATUS_ERR_CONNECT = 4;

    /**
     * Returned by the HttpURLConnection path when the server answers HTTP 403.
     */
    public static final int STATUS_ERR_BLOCKED = 5;

	/**
	 * @exclude
	 */
	public static final int STATUS_URL_REDIRECT = 302;

	/**
	 * @exclude
	 */
	private static final String ANDROID = "android";


	/**
	 * @exclude
	 */
	public static final String STATUS_ERR_NAME = "error-code";

	/**
	 * @exclude
	 */
	private static final String TEMP_POSTFIX = ".temp";

	/**
	 * @exclude
	 */
	private static final Gson sGson = new Gson();

	/**
	 * @exclude
	 */
	private static String mUrl = "";

	/**
	 * Metoda pobiera obiekt z servera
	 * @param arg ServerArg Argument wywoła api
	 * @return DataApiItem
	 */
	public static DataApiItem getDataApiItem(ServerArg arg)
	{
		// Reads the base URL from the app links on first use and keeps it in mUrl, so later calls
		// skip the lookup until mUrl is found empty again.
		if (Func.isEmpty(mUrl))
			mUrl = LibMain.data.appInfo.links.getBaseApi().getLink();

		return getDataApiItem(mUrl, arg);
	}

	/**
	 * Metoda pobiera obiekt z servera
	 * Url podany jako paramtr
	 * @param url String Url serwera jsonrpc
	 * @param arg ServerArg Argumenty
	 * @return DataApiItem PJedyncza odpowiedź
	 */
	public static DataApiItem getDataApiItem(String url, ServerArg arg)
	{
		DataApiItem data = new DataApiItem();
		// The argument is serialised with the shared Gson and posted through getBytes on the
		// HttpURLConnection path; a failed status comes back as a small JSON object carrying
		// error-code instead of a server body.
		byte[] buff = getBytes(url, arg.toJson(sGson));
		JsonFactory factory = new JsonFactory();
		JsonParser parser = null;

		try
		{
			// A parse failure is only logged, so data keeps whatever was filled before the error
			// and the method still returns.
			parser = factory.createJsonParser(buff);
			data.fillFrom(parser);
		} catch (Exception e)
		{
			Dev.log.err(Server.class, e);
		} finally
		{
			Func.close(parser);
		}

		// Only the JSON-RPC result member is returned, while the error-code object built by
		// getBytes sits at the top level, not under result.
		return data.getObject("result");
	}

	/**
	 * @exclude
	 */
	public static DataApiItem getDataApiItem(String url, String cmd)
	{
		DataApiItem data = new DataApiItem();
		// cmd is sent as the raw body, and a null cmd makes getHttpConnection use GET.
		byte[] buff = getBytes(url, cmd);
		JsonFactory factory = new JsonFactory();
		JsonParser parser = null;

		try
		{
			parser = factory.createJsonParser(buff);
			data.fillFrom(parser);
		} catch (Exception e)
		{
			Dev.log.err(Server.class, e);
		} finally
		{
			Func.close(parser);
		}

		// Unlike the ServerArg overload, the whole parsed document is returned, including any
		// error-code member written by getBytes.
		return data;
	}

    /**
     * Fetches a JSON list with a GET request (null body) over the HttpURLConnection path; parse
     * errors are logged and leave the list as far as it was filled.
     */
    public static DataApiList getDataApiListBetGames(String url)
    {
        DataApiList data = new DataApiList();
        JsonParser parser = null;

        byte[] buff = getBytes(url, null);

        JsonFactory factory = new JsonFactory();

        try
        {
            parser = factory.createJsonParser(buff);
            data.fillFrom(parser);
        } catch (Exception e)
        {
            Dev.log.err(Server.class, e);
        } finally
        {
            Func.close(parser);
        }

        return data;
    }

	/**
	 * @exclude
	 */
	public static DataApiList getDataApiItemVirtual(String url)
	{
		DataApiList data = new DataApiList();
		JsonFactory factory = new JsonFactory();
		JsonParser parser = null;

		// callOk applies a non-empty map with Request.Builder.headers, so this X-Platform entry is
		// the only header set explicitly on the request.
		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("X-Platform", "android");

		// The empty body reaches callOk, which attaches a body only when Func.isNoEmpty accepts
		// it.
		byte[] buff = getBytesOk(url, "", headers);

		try
		{
			parser = factory.createJsonParser(buff);
			data.fillFrom(parser);
		} catch (Exception e)
		{
			Dev.log.err(Server.class, e);
		} finally
		{
			Func.close(parser);
		}

		if (buff != null)
			buff = null;

		return data;
	}

	/**
	 * Metoda pobiera bajtów z url wykorzystuje bibilotekę Okhttp
	 * @param url String serwera Jsonrpc
	 * @param postBody String Body post request
	 */
	public static byte[] getBytesOk(String url, String postBody)
	{
		// Runs the OkHttp path without extra headers.
		return getBytesOk(url, postBody, null);
	}

	/**
	 * Metoda pobiera bajtów z url wykorzystuje bibilotekę Okhttp
	 * @param url String serwera Jsonrpc
	 * @param postBody String Body post request
	 * @param headers HashMap Headers request
	 */
	public static byte[] getBytesOk(String url, String postBody, HashMap<String, String> headers)
	{
		ByteArrayOutputStream stream = new ByteArrayOutputStream();

		byte[] buff = null;

		try
		{
			// callOk returns 0 on success and also 0 for any HTTP error except 404, after writing
			// a JSON-RPC envelope holding http_error into the stream. A 404 or an I/O failure
			// returns 1, which leaves buff null.
			int status = callOk(url, stream, postBody, Progress.NIL, headers);
			if (status == 0 || status == STATUS_URL_REDIRECT)
				buff = stream.toByteArray();
		} catch (Exception e)
		{
		}

		Func.close(stream);

		return buff;
	}

	/**
	 * Metoda pobiera bajtów z url wykorzystuje własną implementacje
	 * @param url String serwera Jsonrpc
	 * @param postBody String Body post request
	 */
	public static byte[] getBytes(String url, String postBody)
	{
		// Runs the HttpURLConnection path with the default headers built by getHttpConnection.
		return getBytes(url, postBody, null);
	}

	/**
	 * Metoda pobiera bajtów z url wykorzystuje własną implementacje
	 * @param url String serwera Jsonrpc
	 * @param postBody String Body post request
	 * @param headers Headers request
	 */
	public static byte[] getBytes(String url, String postBody, HashMap<String, String> headers)
	{
		ByteArrayOutputStream stream = new ByteArrayOutputStream();

		byte[] buff = null;

		try
		{
			int status = call(url, stream, postBody, Progress.NIL, headers);
			if (status == 0 || status == STATUS_URL_REDIRECT)
				buff = stream.toByteArray();
			else
			{
				// Any other status is wrapped in a JSON object under error-code, so parsers still
				// receive readable bytes; for example, a 403 gives error-code 5.
				DataApiItem data = new DataApiItem();
				data.set(STATUS_ERR_NAME, status);
				buff = data.toString().getBytes();
			}
		} catch (Exception e)
		{
			// On an exception buff stays null.
			Dev.log.err(Server.class, e);
		}

		Func.close(stream);

		return buff;
	}

	/**
	 * @exclude
	 */
	public static int getFile(String url, File file, boolean overWrite, Progress progressCall)
	{
		// Downloads go to a sibling file with the .temp suffix, so the target is touched only
		// after a transfer that reports STATUS_OK.
		File fileTemp = new File(file.getParent(), file.getName() + TEMP_POSTFIX);

		if (progressCall == null)
			progressCall = Progress.NIL;

		// STATUS_ERR_ANY is what comes back when the target exists and overWrite is false, or when
		// an old temp file cannot be deleted; nothing is downloaded then, but onFinish still
		// fires.
		int status = STATUS_ERR_ANY;

		if (!file.exists() || overWrite)
		{
			if (!fileTemp.exists() || fileTemp.delete())
			{
				try
				{
					// The four-argument call goes through callOk, which returns only 0 or 1, and a
					// non-404 HTTP error returns 0 after writing its JSON error envelope into the
					// temp file.
					FileOutputStream stream = new FileOutputStream(fileTemp);
					final Progress listener = progressCall;
					// This goes through callOk, which posts its own finish to a wrapper that passes
					// on only begin and steps, so listeners get onFinish once, after the rename.
					status = call(url, stream, null, new Progress()
					{
						@Override
						void callBegin()
						{
							listener.callBegin();
						}

						@Override
						void callStep(long fileSize, long downloadSize)
						{
							listener.callStep(fileSize, downloadSize);
						}
					});
					Func.close(stream);
				} catch (Exception e)
				{
					Dev.log.err(Server.class, e);
				}

				// Only STATUS_OK moves the temp file into place; any other status deletes it.
				if (status == STATUS_OK)
				{
					// An existing target is deleted first because File.renameTo behaviour with an
					// existing destination is platform dependent; failing either step reports
					// STATUS_ERR_ANY and leaves the temp file.
					if (!file.exists() || file.delete())
					{
						if (!fileTemp.renameTo(file))
							status = STATUS_ERR_ANY;
					} else
						status = STATUS_ERR_ANY;
				} else
					fileTemp.delete();
			}
		}

		progressCall.callFinish(status);

		return status;
	}

	/**
	 * @exclude
	 */
	public static String getString(String url, String postBody, Progress progressCall)
	{
		if (progressCall == null)
			progressCall = Progress.NIL;

		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// The four-argument call takes the OkHttp path, so HTTP errors other than 404 also give
		// STATUS_OK with the JSON error envelope as body.
		int status = call(url, stream, postBody, progressCall);

		String result = null;

		// The body is decoded as UTF-8 only for STATUS_OK; otherwise null is returned.
		if (status == STATUS_OK)
		{
			try
			{
				result = stream.toString(CHAR_SET_NAME);
			} catch (Exception e)
			{
			} finally
			{
				Func.close(stream);
			}
		}

		progressCall.callFinish(status);

		return result;
	}

	/**
	 * @exclude
	 */
	public static String getString(String url, String postBody, Progress progressCall, HashMap<String, String> headers)
	{
		if (progressCall == null)
			progressCall = Progress.NIL;

		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// This overload takes the HttpURLConnection path and decodes whatever was written, so a
		// failed request can still return an error body or an empty string rather than null.
		int status = call(url, stream, postBody, progressCall, headers);

		String result = null;

		try
		{
			result = stream.toString(CHAR_SET_NAME);
		} catch (Exception e)
		{
		} finally
		{
			Func.close(stream);
		}

		progressCall.callFinish(status);

		return result;
	}

	/**
	 * @exclude
	 */
	private static int call(String url, OutputStream stream, String postBody, Progress progressCall)
	{
		// Despite its plain name, this overload delegates to the OkHttp implementation.
		return callOk(url, stream, postBody, progressCall, null);
	}

	/**
	 * @exclude
	 */
	public static class Progress
	{
		/**
		 * Shared do-nothing listener used whenever a caller passes null, so transfer code can call
		 * it without null checks.
		 */
		public static final Progress NIL = new Progress();

		/**
		 * Subclasses override the on* hooks, while transfer code calls only the call* methods,
		 * which post each hook to the UI thread through LibMain.runOnUiThread.
		 */
		protected void onBegin()
		{
		}

		protected void onFinish(int status)
		{
		}

		/**
		 * fileSize is the expected length in bytes and downloadSize the count received so far.
		 */
		protected void onStep(long fileSize, long downloadSize)
		{
		}

		void callBegin()
		{
			LibMain.runOnUiThread(new Runnable()
			{
				public void run()
				{
					onBegin();
				}
			});
		}

		/**
		 * Parameters are final so the posted Runnable can capture them.
		 */
		void callStep(final long fileSize, final long downloadSize)
		{
			LibMain.runOnUiThread(new Runnable()
			{
				public void run()
				{
					onStep(fileSize, downloadSize);
				}
			});
		}

		void callFinish(final int status)
		{
			LibMain.runOnUiThread(new Runnable()
			{
				public void run()
				{
					onFinish(status);
				}
			});
		}
	}

	/**
	 * @exclude
	 */
	private static int call(String url, OutputStream outputStream, String postBody, Progress progressCall, HashMap<String, String> headers)
	{
		InputStream inputStream = null;
		// Holds the gzip wrapper separately so finally can close it even after inputStream is set
		// to null.
		InputStream gzipStream = null;

		HttpURLConnection conn = null;
		int readed = 0;
		int resultState = STATUS_ERR_ANY;

		long fileSize = 0;
		// The 2048-byte buffer also sets the threshold: progress steps are sent only for responses
		// longer than 2048 bytes.
		byte[] buffer = new byte[2048];

		long timeBegin = System.currentTimeMillis();
		long timeRequest = timeBegin;

		long readBuffSize = 0;

		Dev.log.request(url, postBody);

		if (progressCall == null)
			progressCall = Progress.NIL;

		try
		{

			conn = getHttpConnection(url, postBody, headers);

			if (conn != null)
			{
				switch (conn.getResponseCode())
				{
					case 403:
					{
						// blocked: ends without the request log and the finish callback
						return STATUS_ERR_BLOCKED;
					}

					// Only one redirect hop is followed: the Location URL is opened with the same
					// body and headers, and the second response is used whatever its code.
					case HttpURLConnection.HTTP_MOVED_TEMP:
					case HttpURLConnection.HTTP_MOVED_PERM:
					case HttpURLConnection.HTTP_SEE_OTHER:
					{
						String newUrl = conn.getHeaderField("Location");
						if (Func.isNoEmpty(newUrl))
						{
							conn.disconnect();
							conn = getHttpConnection(newUrl, postBody, headers);

							if (conn != null)
								conn.getResponseCode();
						}
						break;
					}

					default:
						break;
				}
			}

			// a missing connection fails here and ends as STATUS_ERR_ANY
			progressCall.callBegin();

			// getContentLength gives -1 when the length is unknown, which skips the size check
			// below.
			fileSize = conn.getContentLength();

			String contentEncoding = conn.getContentEncoding();

			// The counter wraps the raw connection stream, so it counts bytes before gzip
			// decoding, which is what Content-Length measures.
			CounterInputStream counterStream = new CounterInputStream(conn);

			if (contentEncoding != null)
			{
				if (contentEncoding.equalsIgnoreCase(GZIP))
				{
					// The default headers ask for gzip explicitly, so a gzip Content-Encoding is
					// decoded here, with the buffer size as the inflater buffer.
					inputStream = new GZIPInputStream(counterStream, buffer.length);
					gzipStream = inputStream;
				} else
					inputStream = counterStream;
			} else
				inputStream = counterStream;

			// Example: a 10000-byte body posts a step (10000, 0) here and then one step per read
			// whose counter has grown, while a 1500-byte body posts none.
			if (fileSize > buffer.length)
				progressCall.callStep(fileSize, 0);

			timeRequest = System.currentTimeMillis();

			for (; inputStream != null && (readed = inputStream.read(buffer)) != -1;)
			{
				outputStream.write(buffer, 0, readed);

				if (fileSize > buffer.length)
				{
					// readBuffSize holds the count from the previous pass, so a step is posted
					// only when new raw bytes arrived; a gzip read served from already inflated
					// data posts nothing.
					if (counterStream.readBytes > readBuffSize)
						progressCall.callStep(fileSize, counterStream.readBytes);
				}

				readBuffSize = counterStream.readBytes;

				// Logs each chunk with its size and the time since the previous chunk.
				Dev.log.request(url, fileSize, readed, System.currentTimeMillis() - timeRequest);
				timeRequest = System.currentTimeMillis();
			}

			// Example: a Content-Length of 10000 with only 9000 bytes counted gives
			// STATUS_ERR_DATA, and a step at (10000, 10000) still fills the bar; matching counts
			// give STATUS_OK.
			if (fileSize != -1)
			{
				if (fileSize != counterStream.readBytes)
					resultState = STATUS_ERR_DATA;
				else
					resultState = STATUS_OK;

				if (resultState == STATUS_ERR_DATA && fileSize > buffer.length)
					progressCall.callStep(fileSize, fileSize);
			} else
				resultState = STATUS_OK;

			// Nulled after success, so finally closes only the gzip wrapper and leaves the raw
			// stream to disconnect.
			inputStream = null;

		} catch (ConnectException exception)
		{
			// A refused connection and an unknown host both map to STATUS_ERR_CONNECT.
			Dev.log.err(Server.class, exception);
			resultState = STATUS_ERR_CONNECT;
		} catch (UnknownHostException exception)
		{
			Dev.log.err(Server.class, exception);
			resultState = STATUS_ERR_CONNECT;
		} catch (MalformedURLException exception)
		{
			Dev.log.err(Server.class, exception);
			resultState = STATUS_ERR_URL;
		} catch (Exception exception)
		{
			Dev.log.err(Server.class, exception);
			resultState = STATUS_ERR_ANY;
		} finally
		{
			Func.close(gzipStream);
			Func.close(inputStream);

			if (conn != null)
				conn.disconnect();
		}

		// The log and the finish callback run for every outcome except the early 403 return.
		Dev.log.request(url, resultState, System.currentTimeMillis() - timeBegin);
		progressCall.callFinish(resultState);

		return resultState;
	}

	/**
	 * @exclude
	 */
	static class CounterInputStream extends InputStream
	{
		private InputStream mStream;
		/**
		 * Running count of bytes returned so far, read by call after each chunk.
		 */
		public long readBytes = 0;

		public CounterInputStream(InputStream stream)
		{
			mStream = stream;
		}

		public CounterInputStream(HttpURLConnection conn)
		{
			try
			{
				// When getInputStream throws, as HttpURLConnection does for HTTP error statuses,
				// the error stream is used, so error bodies are still read and counted.
				mStream = conn.getInputStream();
			} catch (Exception ex)
			{
				mStream = conn.getErrorStream();
			}
		}

		/**
		 * Only the single-byte read is overridden, so InputStream's bulk read calls it once per
		 * byte and every byte passes through the counter.
		 */
		@Override
		public int read() throws IOException
		{
			int b = mStream.read();

			if (b > -1) // nie czytamy znaku konca
				readBytes++;

			return b;
		}

	}

	/**
	 * @exclude
	 */
	private static HttpURLConnection getHttpConnection(String url, String postBody)
	{
		return getHttpConnection(url, postBody, null);
	}

	/**
	 * @exclude
	 */
	private static HttpURLConnection getHttpConnection(String url, String postBody, HashMap<String, String> headers)
	{
		// A request that the server object marks as client login gets login/ appended to the URL
		// and, with default headers, an X-Track-Token header.
		boolean clientLogin = LibMain.server.isRequestClientLogin(postBody);

		if (clientLogin)
			url += "login/";

		OutputStream stream = null;

		HttpURLConnection conn = null;

		try
		{
			conn = (HttpURLConnection)FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
			// The connect timeout is 5000 ms, and the read timeout is left at its default.
			conn.setConnectTimeout(5000);

			// A caller-supplied map replaces all default headers, including gzip, language and app
			// id, instead of adding to them.
			if (headers == null)
			{
				conn.setRequestProperty("Accept", "application/json");
				conn.setRequestProperty("accept-encoding", "gzip");
				conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
				conn.setRequestProperty("accept-language", LibMain.envrs.lang);
				conn.setRequestProperty("X-Accept-Language", LibMain.envrs.lang);
				conn.setRequestProperty("X-App-ID", LibMain.envrs.appId);
				if (clientLogin)
					conn.setRequestProperty("X-Track-Token", LibMain.server.getTrackToken());

			} else
			{
				for (String data : headers.keySet())
					conn.setRequestProperty(data, headers.get(data));
			}

			// A null body means GET, and any non-null body, even an empty one, makes the request a
			// POST.
			conn.setRequestMethod(postBody == null ? "GET" : "POST");

			if (postBody != null)
			{
				// The body is trimmed and encoded as UTF-8, and one that is empty after trimming
				// adds no content and no Content-length.
				byte[] data = postBody.trim().getBytes(CHAR_SET_NAME);

				if (data.length > 0)
				{
					conn.setRequestProperty("Content-length", "" + data.length);
					conn.setDoOutput(true);

					stream = conn.getOutputStream();
					stream.write(data);
				}

			}
		} catch (Exception e)
		{
			// On failure the connection is disconnected but still returned; null comes back only
			// when the URL could not be opened at all.
			Dev.log.err(Server.class, e);

			if (conn != null)
				conn.disconnect();
		} finally
		{
			Func.close(stream);
		}

		return conn;
	}

	/**
	 * Charset used both to encode request bodies and to decode getString responses.
	 */
	private static final String CHAR_SET_NAME = "UTF-8";

	private static final String X_PLATFORM = "X-Platform";
	private static final String GZIP = "gzip";

	public static int callOk(String url, OutputStream outputStream, String postBody, Progress progressCall) {
		// Despite its name, this overload takes the HttpURLConnection path in call with default
		// headers.
		return call(url, outputStream, postBody, progressCall, null);
	}

		/**
		 * OkHttp path: a fresh client for each call, progress reported through a network
		 * interceptor, and HTTP errors mapped to a JSON-RPC envelope; it returns only 0 or 1.
		 */
		public static int callOk(String url, OutputStream outputStream, String postBody, Progress progressCall, HashMap<String, String> headersMap) {
			if (progressCall == null)
				progressCall = Progress.NIL;

			// Final copy so the interceptor and the response wrapper can capture the listener.
			final  Progress listener = progressCall;

			// Wraps each response body in ProgressResponseBody, so every read from it posts a step
			// to the listener.
			Interceptor interceptor = new Interceptor() {
				@Override
				public Response intercept(Chain chain) throws IOException {
					final Response originalResponse = chain.proceed(chain.request());
					ProgressResponseBody responseBody = new ProgressResponseBody(originalResponse.body(), listener);
					return originalResponse.newBuilder().body(responseBody).build();
				}
			};

			Request.Builder builder = new Request.Builder().url(url);

			if (headersMap != null && !headersMap.isEmpty()) {
				try {
					// Headers.of throws on invalid names or values, and the request then goes out
					// without any of the supplied headers.
					Headers headers = Headers.of(headersMap);
					builder.headers(headers);
				} catch (Exception e) {
					Timber.e("Could not add headers: ");
					Timber.e(e);
				}
			}

			if (Func.isNoEmpty(postBody)) {
				// Sent with a JSON media type; an empty body leaves the builder on its default
				// GET.
				RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postBody);
				builder.post(body);
			}

			Request request = builder
					.build();

			OkHttpClient.Builder okBuilder = new OkHttpClient.Builder()
					.addNetworkInterceptor(interceptor);

			// A configured SSLContext supplies the socket factory for HTTPS.
			if (LibMain.sslContext != null)
				okBuilder.sslSocketFactory(LibMain.sslContext.getSocketFactory());

			// When the dr_aws setting is true, an application interceptor sets a fixed Cookie
			// header on every request, replacing any Cookie already there.
			if (LibMain.setting.loadBoolean("dr_aws", false))
				okBuilder.addInterceptor(new CookieInterceptor("x-dr_aws=DR_AWS_COOKIE_PLACEHOLDER"));

			OkHttpClient client = okBuilder.build();

			// Starts at 1, so an exception anywhere in execution or copying returns 1.
			int resultStatus = 1;

			try {
				Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
				if (response.isSuccessful()) {
					listener.callBegin();
					long fileSize = response.body().contentLength();
					// Steps come both from this initial (size, 0) call and from
					// ProgressResponseBody as copyToStream reads.
					if (fileSize > 0)
						listener.callStep(fileSize, 0L);
					copyToStream(response.body().byteStream(), outputStream);
					resultStatus = 0;
				} else {
					int httpError = response.code();
					response.body().close();
					// Example: HTTP 500 writes
					// {"jsonrpc":"2.0","result":{"http_error":500},"id":1} and returns 0, so
					// JSON-RPC callers find the code under result; only 404 returns 1.
					outputStream.write(("{\"jsonrpc\":\"2.0\",\"result\":{\"http_error\":" + httpError + "},\"id\":1}").getBytes());
					if  (httpError == 404)
						resultStatus = 1;
					else
						resultStatus = 0;
				}
			} catch (Exception e) {
				Dev.log.err(Server.class, e);
			}

			// Runs after success, HTTP error or exception alike.
			listener.callFinish(resultStatus);

			return resultStatus;
		}

	/**
	 * Copies until read returns -1 at end of stream, and closes neither stream.
	 */
	private static void copyToStream(InputStream from, OutputStream to) throws IOException {
		byte[] buff = new byte[8*1024]; //8k
		int read = -1;
		while ((read = from.read(buff)) > 0)
			to.write(buff, 0, read);
	}

	/**
	 * Application interceptor that sets one fixed Cookie header value on each request.
	 */
	static class CookieInterceptor implements Interceptor {
		private final String mCookie;

		public CookieInterceptor(String cookie) {
			mCookie = cookie;
		}

		@Override
		public Response intercept(Chain chain) throws IOException {
			Request request = chain.request();
			return chain.proceed(request.newBuilder()
					.header("Cookie", mCookie)
					.build()
			);
		}
	}

		/**
		 * ResponseBody that delegates type and length to the wrapped body and counts bytes as they
		 * are read.
		 */
		private static class ProgressResponseBody extends ResponseBody {

			private final ResponseBody responseBody;
			private final Progress progressListener;
			private BufferedSource bufferedSource;

			public ProgressResponseBody(ResponseBody responseBody, Progress progressListener) {
				this.responseBody = responseBody;
				this.progressListener = progressListener;
			}

			@Override public MediaType contentType() {
				return responseBody.contentType();
			}

			@Override public long contentLength() {
				return responseBody.contentLength();
			}

			@Override public BufferedSource source() {
				// Built once and cached, so repeated source() calls share one buffer and one
				// running total.
				if (bufferedSource == null)
					bufferedSource = Okio.buffer(source(responseBody.source()));

				return bufferedSource;
			}

			private Source source(Source source) {
				return new ForwardingSource(source) {
					long totalBytesRead = 0L;

					@Override public long read(Buffer sink, long byteCount) throws IOException {
						long bytesRead = super.read(sink, byteCount);
						// The -1 at end of stream adds nothing. Example: a 10000-byte body read as
						// 8192 and then 1808 bytes posts steps (10000, 8192) and (10000, 10000),
						// and an unknown length posts none.
						totalBytesRead += bytesRead != -1 ? bytesRead : 0;
						if (bytesRead != -1 && responseBody.contentLength() > 0L)
							progressListener.callStep(responseBody.contentLength(), totalBytesRead);
						return bytesRead;
					}
				};
			}
		}
}
