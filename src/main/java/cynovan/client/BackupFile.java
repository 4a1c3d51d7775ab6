/*
 * Wraps the remote BackupFile methods. Each call puts its non-null arguments into a JsonObject and
 * posts it through the Client given to the constructor, under a name such as BackupFile.remove. If
 * the reply holds an Error entry, the call raises ParseException with that text. On success,
 * listAll decodes the nested result into ListAllResult, while remove and removeAll return nothing.
 */
package cynovan.client;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorrinia.mykerio.Client;
import com.dorrinia.mykerio.ParseException;

import cynovan.struct.BackupFileWeb;

import java.util.List;
import java.util.Map;

public class BackupFile {
    private static final String URL_SCHEME = "http://{address}/app/json";
    private Gson gson = new Gson();
    private Client client;
    
    public BackupFile(Client client) {
        this.client = client;
    }
    
    /*
     * List of all backup files available.
     */
    public ListAllResult listAll(Integer organizationId) throws ParseException {
        return listAll(organizationId, URL_SCHEME);
    }

    public ListAllResult listAll(Integer organizationId, String methodUrl) throws ParseException {
        JsonObject jo = new JsonObject();
        if (organizationId != null) {
            // A null organizationId leaves this key out, so listAll(null) posts an empty object.
            jo.addProperty("organizationId", organizationId.intValue());
        }

        JsonObject jr = client.postJsonRequest("BackupFile.listAll", jo);
        if (jr.has("Error")) {
            throw new ParseException(jr.get("Error").getAsString());
        }

        // Result holds JSON text rather than an object, so it is parsed into a Map first. Its
        // result entry is then written back to JSON and read into ListAllResult, which fills its
        // list field from a key named list.
        Map result = gson.fromJson(jr.get("Result").getAsString(), Map.class);
        return gson.fromJson(gson.toJson(result.get("result")), ListAllResult.class);
    }
    
    /*
     * Remove single backup file.
     */
    public void remove(String uuid) throws ParseException {
        remove(uuid, URL_SCHEME);
    }

    public void remove(String uuid, String methodUrl) throws ParseException {
        JsonObject jo = new JsonObject();
        if (uuid != null) {
            jo.addProperty("uuid", uuid);
        }

        JsonObject jr = client.postJsonRequest("BackupFile.remove", jo);
        if (jr.has("Error")) {
            throw new ParseException(jr.get("Error").getAsString());
        }
    }
    
    /*
     * Remove all backup files for given instance.
     */
    public void removeAll(String instanceId) throws ParseException {
        removeAll(instanceId, URL_SCHEME);
    }

    public void removeAll(String instanceId, String methodUrl) throws ParseException {
        JsonObject jo = new JsonObject();
        if (instanceId != null) {
            jo.addProperty("instanceId", instanceId);
        }

        JsonObject jr = client.postJsonRequest("BackupFile.removeAll", jo);
        if (jr.has("Error")) {
            throw new ParseException(jr.get("Error").getAsString());
        }
    }

    public static class ListAllResult {

        /**
         * Gson fills this field by name; a decoded result with no list key leaves it null.
         */
        private List<BackupFileWeb> list;

        public final void setList(List<BackupFileWeb> list) {
            this.list = list;
        }

        public final List<BackupFileWeb> getList() {
            return this.list;
        }

    }

}
