package cynovan.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.dorrinia.mykerio.ParseException;
import com.dorrinia.mykerio.WithStandIn;

import cynovan.struct.ApplianceActivationSettings;
import cynovan.struct.BackupFileType;
import cynovan.struct.BackupFileWeb;
import cynovan.struct.DayWeb;
import cynovan.struct.InstanceWeb;
import cynovan.struct.IpAddressEntryWeb;
import cynovan.struct.IpAddressGroupTypeWeb;
import cynovan.struct.Product;
import cynovan.struct.StatusIcon;
import cynovan.struct.TimeRangeTypeWeb;
import cynovan.struct.TimeRangeWeb;
import cynovan.struct.UrlEntryTypeWeb;
import cynovan.struct.UserDetail;
import cynovan.struct.UserInfo;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** Each wrapper through the real Client against the service stand-in. */
public class WrappersTest extends WithStandIn {

    @Before
    public void signInFirst() {
        signIn();
    }

    /**
     * Compares the whole params text, so key names, key order and value types must match exactly:
     * "{}" means the wrapper sent an empty params object, and a missing call fails in lastCall.
     */
    private void assertReceived(String method, String params) {
        assertEquals(params, lastCall(method).toString());
    }

    @Test
    public void instances() throws Exception {
        List<InstanceWeb> list = new Instances(client).list().getInstanceList();
        assertReceived("Instances.list", "{}");
        assertEquals(6, list.size());
        assertEquals(Product.CONTROL, list.get(0).getProduct());
        assertEquals(Integer.valueOf(3), list.get(0).getOrganizationId());
        assertEquals(StatusIcon.WARNING, list.get(1).getState().getStatusIcon());
        assertEquals("update_available", list.get(0).getState().getNotificationList().get(0).getType());

        new Instances(client).delegateDomain("i-3", 7);
        // The domain id goes out as a JSON string and the organization id as a number, in that key
        // order.
        assertReceived("Instances.delegateDomain", "{\"domainId\":\"i-3\",\"targetOrganizationId\":7}");
    }

    @Test
    public void organization() throws Exception {
        assertEquals("Northwind", new Organization(client).list().getList().get(1).getName());
        assertReceived("Organization.list", "{}");
        new Organization(client).inviteUser("carl@example.org", 3);
        assertReceived("Organization.inviteUser", "{\"email\":\"carl@example.org\",\"organizationId\":3}");
    }

    @Test
    public void organizationManager() throws Exception {
        assertEquals(Integer.valueOf(12), new OrganizationManager(client).list().getList().get(0).getId());
        // The account password travels in the params next to the organization id.
        new OrganizationManager(client).remove(12, "anna-password");
        assertReceived("OrganizationManager.remove", "{\"organizationId\":12,\"password\":\"anna-password\"}");
    }

    @Test
    public void roleManager() throws Exception {
        RoleManager.ListResult roles = new RoleManager(client).list(3);
        assertReceived("RoleManager.list", "{\"organizationId\":3}");
        assertEquals("Administrators", roles.getList().get(0).getName());
        assertTrue(roles.getList().get(0).isDefaultAdminRole());
    }

    @Test
    public void sharedIpAddressGroup() throws Exception {
        IpAddressEntryWeb entry = new SharedIpAddressGroup(client).listAll(3).getList().get(0);
        assertReceived("SharedIpAddressGroup.listAll", "{\"organizationId\":3}");
        // The enum fields are filled from the strings in the sample result, so a name that doesn't
        // match an enum constant would break these checks.
        assertEquals(IpAddressGroupTypeWeb.HOST, entry.getType());
        assertEquals("hq.example.org", entry.getHost());
    }

    @Test
    public void sharedTimeInterval() throws Exception {
        TimeRangeWeb range = new SharedTimeInterval(client).listAll(3).getList().get(0);
        assertReceived("SharedTimeInterval.listAll", "{\"organizationId\":3}");
        assertEquals(TimeRangeTypeWeb.TIMERANGEWEEKLY, range.getType());
        // Days keep the order they have in the result list.
        assertEquals(Arrays.asList(DayWeb.MONDAY, DayWeb.FRIDAY), range.getDays());
        assertEquals(Integer.valueOf(30), range.getToTime().getMin());
    }

    @Test
    public void sharedUrlGroup() throws Exception {
        SharedUrlGroup.ListAllResult urls = new SharedUrlGroup(client).listAll(3);
        assertReceived("SharedUrlGroup.listAll", "{\"organizationId\":3}");
        assertEquals(UrlEntryTypeWeb.URL, urls.getList().get(0).getType());
        assertEquals("games.example", urls.getList().get(0).getUrl());
        new SharedUrlGroup(client).importGroups(Arrays.asList("g-3", "g-4"), "i-1");
        // A Java list is sent as a JSON array of strings.
        assertReceived("SharedUrlGroup.importGroups", "{\"groupIdList\":[\"g-3\",\"g-4\"],\"instanceId\":\"i-1\"}");
    }

    @Test
    public void backupFile() throws Exception {
        BackupFileWeb file = new BackupFile(client).listAll(3).getList().get(0);
        assertReceived("BackupFile.listAll", "{\"organizationId\":3}");
        assertEquals(BackupFileType.CONFIGURATION_BACKUP, file.getType());
        // Needs a Long: 1764547200000 is far above the int limit of 2147483647.
        assertEquals(Long.valueOf(1764547200000L), file.getCreatedTimestamp());
        new BackupFile(client).remove("b-1");
        assertReceived("BackupFile.remove", "{\"uuid\":\"b-1\"}");
    }

    @Test
    public void backupRemovalTheServiceRefusesThrowsItsMessage() {
        data.getAsJsonObject("errors").addProperty("BackupFile.remove", "Unknown backup");
        data.getAsJsonObject("errors").addProperty("BackupFile.removeAll", "Unknown instance");
        // The client raises the JSON-RPC error as a ParseException that carries the service's
        // message unchanged.
        assertEquals("Unknown backup", assertThrows(ParseException.class, () -> new BackupFile(client).remove("b-9")).getMessage());
        assertEquals("Unknown instance", assertThrows(ParseException.class, () -> new BackupFile(client).removeAll("i-9")).getMessage());
    }

    @Test
    public void twoStepVerification() throws Exception {
        TwoStepVerification twoStep = new TwoStepVerification(client);
        assertTrue(twoStep.getTwoStepVerificationInfo().getTwoStepVerificationInfo().isEnabled());
        // Unlike an entry under "errors", this is a successful result with an "error" field, which
        // the wrapper returns in its result instead of throwing.
        data.getAsJsonObject("results").add("TwoStepVerification.setTwostepVerification",
                standInResult("{\"error\":\"Wrong code\"}"));
        assertEquals("Wrong code", twoStep.setTwostepVerification("123456").getError());
        // The code is sent under the key timeCode as a string, not a number.
        assertReceived("TwoStepVerification.setTwostepVerification", "{\"timeCode\":\"123456\"}");
    }

    @Test
    public void user() throws Exception {
        UserInfo info = new User(client).getUserInfo().getUserInfo();
        assertEquals("anna@example.org", info.getDetails().getEmail());
        assertEquals(Arrays.asList("TWO_FACTOR_AUTH", "CONFIGURATION_BACKUPS"), info.getFeatureFlags());
        assertFalse(info.isTwoStepEnabled());
        new User(client).enableEmailNotifications(true);
        assertReceived("User.enableEmailNotifications", "{\"enable\":true}");
        // The password passed to each constructor must not show up in its toString.
        assertFalse(new UserDetail(null, "555 0100", "anna-password", false).toString().contains("anna-password"));
        assertFalse(new ApplianceActivationSettings("box-password", "anna@example.org", true, false).toString().contains("box-password"));
    }

    @Test
    public void userVoice() throws Exception {
        assertEquals("https://feedback.example.org/sso?token=anna", new UserVoice(client).getUrl().getUrl());
        assertReceived("UserVoice.getUrl", "{}");
    }

    private static com.google.gson.JsonObject standInResult(String json) {
        return new com.google.gson.Gson().fromJson(json, com.google.gson.JsonObject.class);
    }
}
