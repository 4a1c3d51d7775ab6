package cynovan.client;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorrinia.mykerio.Client;
import com.dorrinia.mykerio.ParseException;

import cynovan.struct.TwoStepVerificationInfo;

import java.util.List;
import java.util.Map;

/**
 * Class to export TwoStepVerification methods.
 */
public class TwoStepVerification {
  /** Url scheme, may be used in custom request implementation. */
  private static final String URL_SCHEME = "http://{address}/app/json";

  /**
   * One Gson instance serves request encoding and both stages of reply decoding. Result classes
   * bind by field name.
   */
  private Gson gson = new Gson();

  private Client client;

  public TwoStepVerification(Client client) {
    this.client = client;
  }

  /**
   * Returns data for twostep verification.
   */
  public GetTwoStepVerificationInfoResult getTwoStepVerificationInfo() throws ParseException {
    return getTwoStepVerificationInfo(URL_SCHEME);
  }

  /**
   * Returns data for twostep verification.
   */
  public GetTwoStepVerificationInfoResult getTwoStepVerificationInfo(String methodUrl) throws ParseException {
    JsonObject jo = new JsonObject();
    // Methods without arguments still post an empty JSON object as the body.
    JsonObject response = client.postJsonRequest("TwoStepVerification.getTwoStepVerificationInfo", jo);
    // Only a top-level Error becomes a ParseException, and it must be a JSON primitive for
    // getAsString to succeed.
    if (response.has("Error")) throw new ParseException(response.get("Error").getAsString());
    // Result arrives as a JSON string and is parsed again. Only its "result" member is
    // re-serialized and bound, and a missing member makes the method return null.
    Map result = gson.fromJson(response.get("Result").getAsString(), Map.class);
    return gson.fromJson(gson.toJson(result.get("result")), GetTwoStepVerificationInfoResult.class);
  }

  /**
   * Hides notification about twostep verification.
   */
  public void hideTwoStepNotification() {
    hideTwoStepNotification(URL_SCHEME);
  }

  /**
   * Hides notification about twostep verification.
   */
  public void hideTwoStepNotification(String methodUrl) {
    JsonObject jo = new JsonObject();
    // The reply is not read, so a server-side Error raises no exception here.
    client.postJsonRequest("TwoStepVerification.hideTwoStepNotification", jo);
  }

  /**
   * Returns url and secret to be used by an external application to generate confirmation codes.
   */
  public GetQrUrlResult getQrUrl() throws ParseException {
    return getQrUrl(URL_SCHEME);
  }

  /**
   * Returns url and secret to be used by an external application to generate confirmation codes.
   */
  public GetQrUrlResult getQrUrl(String methodUrl) throws ParseException {
    JsonObject jo = new JsonObject();
    JsonObject response = client.postJsonRequest("TwoStepVerification.getQrUrl", jo);
    // With no Error, the secret comes back in the result. It is what the external application uses
    // to produce the time codes passed to setTwostepVerification.
    if (response.has("Error")) throw new ParseException(response.get("Error").getAsString());
    Map result = gson.fromJson(response.get("Result").getAsString(), Map.class);
    return gson.fromJson(gson.toJson(result.get("result")), GetQrUrlResult.class);
  }

  /**
   * Sets twostep verification using a time code from an external application.
   *
   * @param timeCode time code from the external application
   */
  public SetTwostepVerificationResult setTwostepVerification(String timeCode) throws ParseException {
    return setTwostepVerification(timeCode, URL_SCHEME);
  }

  /**
   * Sets twostep verification using a time code from an external application.
   *
   * @param timeCode time code from the external application
   */
  public SetTwostepVerificationResult setTwostepVerification(String timeCode, String methodUrl) throws ParseException {
    JsonObject jo = new JsonObject();
    // A null timeCode omits the key instead of sending JSON null.
    if (timeCode != null) jo.addProperty("timeCode", timeCode);
    JsonObject response = client.postJsonRequest("TwoStepVerification.setTwostepVerification", jo);
    if (response.has("Error")) throw new ParseException(response.get("Error").getAsString());
    Map result = gson.fromJson(response.get("Result").getAsString(), Map.class);
    // An error member inside the result does not throw. It is returned in
    // SetTwostepVerificationResult, and the caller must check getError to detect a rejected code.
    return gson.fromJson(gson.toJson(result.get("result")), SetTwostepVerificationResult.class);
  }

  /**
   * Sends SMS code to the specified phone number.
   *
   * @param phone phone number
   */
  public SendConfirmSmsResult sendConfirmSms(String phone) throws ParseException {
    return sendConfirmSms(phone, URL_SCHEME);
  }

  /**
   * Sends SMS code to the specified phone number.
   *
   * @param phone phone number
   */
  public SendConfirmSmsResult sendConfirmSms(String phone, String methodUrl) throws ParseException {
    JsonObject jo = new JsonObject();
    // The phone string is sent exactly as given; no formatting or validation happens here.
    if (phone != null) jo.addProperty("phone", phone);
    JsonObject response = client.postJsonRequest("TwoStepVerification.sendConfirmSms", jo);
    if (response.has("Error")) throw new ParseException(response.get("Error").getAsString());
    Map result = gson.fromJson(response.get("Result").getAsString(), Map.class);
    return gson.fromJson(gson.toJson(result.get("result")), SendConfirmSmsResult.class);
  }

  /**
   * Stores phone setting.
   *
   * @param smsCode code received by SMS
   */
  public SetPhoneResult setPhone(String smsCode) throws ParseException {
    return setPhone(smsCode, URL_SCHEME);
  }

  /**
   * Stores phone setting.
   *
   * @param smsCode code received by SMS
   */
  public SetPhoneResult setPhone(String smsCode, String methodUrl) throws ParseException {
    JsonObject jo = new JsonObject();
    // smsCode is the code delivered after sendConfirmSms, so that call must come first.
    if (smsCode != null) jo.addProperty("smsCode", smsCode);
    JsonObject response = client.postJsonRequest("TwoStepVerification.setPhone", jo);
    if (response.has("Error")) throw new ParseException(response.get("Error").getAsString());
    Map result = gson.fromJson(response.get("Result").getAsString(), Map.class);
    return gson.fromJson(gson.toJson(result.get("result")), SetPhoneResult.class);
  }

  /**
   * Generates new backup codes.
   */
  public GenerateBackupCodesResult generateBackupCodes() throws ParseException {
    return generateBackupCodes(URL_SCHEME);
  }

  /**
   * Generates new backup codes.
   */
  public GenerateBackupCodesResult generateBackupCodes(String methodUrl) throws ParseException {
    JsonObject jo = new JsonObject();
    JsonObject response = client.postJsonRequest("TwoStepVerification.generateBackupCodes", jo);
    if (response.has("Error")) throw new ParseException(response.get("Error").getAsString());
    Map result = gson.fromJson(response.get("Result").getAsString(), Map.class);
    return gson.fromJson(gson.toJson(result.get("result")), GenerateBackupCodesResult.class);
  }

  /**
   * Disable twostep verification authentication.
   *
   * @param password account password
   */
  public DisableResult disable(String password) throws ParseException {
    return disable(password, URL_SCHEME);
  }

  /**
   * Disable twostep verification authentication.
   *
   * @param password account password
   */
  public DisableResult disable(String password, String methodUrl) throws ParseException {
    JsonObject jo = new JsonObject();
    // The password is placed in the JSON body as given; null leaves the key out.
    if (password != null) jo.addProperty("password", password);
    JsonObject response = client.postJsonRequest("TwoStepVerification.disable", jo);
    if (response.has("Error")) throw new ParseException(response.get("Error").getAsString());
    Map result = gson.fromJson(response.get("Result").getAsString(), Map.class);
    // As with the other results, a rejection can come back in the error field rather than as a
    // ParseException.
    return gson.fromJson(gson.toJson(result.get("result")), DisableResult.class);
  }

  /**
   * Clear twostep verification phone number.
   */
  public void clearPhone() {
    clearPhone(URL_SCHEME);
  }

  /**
   * Clear twostep verification phone number.
   */
  public void clearPhone(String methodUrl) {
    JsonObject jo = new JsonObject();
    // The reply is discarded, so the caller cannot tell from this method whether the phone was
    // cleared.
    client.postJsonRequest("TwoStepVerification.clearPhone", jo);
  }

  /**
   * Result of the GetTwoStepVerificationInfo method.
   */
  public static class GetTwoStepVerificationInfoResult {
    private TwoStepVerificationInfo twoStepVerificationInfo;

    public final void setTwoStepVerificationInfo(TwoStepVerificationInfo twoStepVerificationInfo) {
      this.twoStepVerificationInfo = twoStepVerificationInfo;
    }

    public final TwoStepVerificationInfo getTwoStepVerificationInfo() {
      return twoStepVerificationInfo;
    }
  }

  /**
   * Result of the GetQrUrl method.
   */
  public static class GetQrUrlResult {
    private String url;
    private String secret;

    public final void setUrl(String url) {
      this.url = url;
    }

    public final String getUrl() {
      return url;
    }

    public final void setSecret(String secret) {
      this.secret = secret;
    }

    public final String getSecret() {
      return secret;
    }
  }

  /**
   * Result of the SetTwostepVerification method.
   */
  public static class SetTwostepVerificationResult {
    /**
     * Null when the inner result has no "error" key; a non-null value is not turned into an
     * exception.
     */
    private String error;

    public final void setError(String error) {
      this.error = error;
    }

    public final String getError() {
      return error;
    }
  }

  /**
   * Result of the SendConfirmSms method.
   */
  public static class SendConfirmSmsResult {
    private String error;

    public final void setError(String error) {
      this.error = error;
    }

    public final String getError() {
      return error;
    }
  }

  /**
   * Result of the SetPhone method.
   */
  public static class SetPhoneResult {
    private String error;

    public final void setError(String error) {
      this.error = error;
    }

    public final String getError() {
      return error;
    }
  }

  /**
   * Result of the GenerateBackupCodes method.
   */
  public static class GenerateBackupCodesResult {
    /**
     * Null when the reply omits "backupCodes", rather than an empty list.
     */
    private List<String> backupCodes;

    public final void setBackupCodes(List<String> backupCodes) {
      this.backupCodes = backupCodes;
    }

    public final List<String> getBackupCodes() {
      return backupCodes;
    }
  }

  /**
   * Result of the Disable method.
   */
  public static class DisableResult {
    private String error;

    public final void setError(String error) {
      this.error = error;
    }

    public final String getError() {
      return error;
    }
  }
}
