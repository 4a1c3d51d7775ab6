/*
 * Exposes the single UserVoice.getUrl remote call, posting an empty parameter object through the
 * shared Client. Decoding follows User: an Error member raises ParseException; otherwise the
 * Result string is parsed and its result value is rebound onto GetUrlResult.
 */
package cynovan.client;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorrinia.mykerio.Client;
import com.dorrinia.mykerio.ParseException;

import java.util.Map;

public class UserVoice {

    private static final String URL_SCHEME = "http://{address}/app/json";

    private Client client;
    private Gson gson = new Gson();

    public UserVoice(Client client) {
        this.client = client;
    }

    public GetUrlResult getUrl() throws ParseException {
        return getUrl(URL_SCHEME);
    }

    public GetUrlResult getUrl(String methodUrl) throws ParseException {
        JsonObject jo = new JsonObject();
        JsonObject jr = client.postJsonRequest("UserVoice.getUrl", jo);
        if (jr.has("Error")) {
            throw new ParseException(jr.get("Error").getAsString());
        }
        Map res = gson.fromJson(jr.get("Result").getAsString(), Map.class);
        return gson.fromJson(gson.toJson(res.get("result")), GetUrlResult.class);
    }

    /**
     * getUrl() returns null when the result object has no url key.
     */
    public static class GetUrlResult {
        public final void setUrl(String url) {
        	 this.url = url;
        }

        public final String getUrl() {
        	return url;
        }

        		private String url;
    }


}
