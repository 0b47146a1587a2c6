/*
 * Checks rules of the network layer using repositories and Retrofit helpers created directly, with
 * a webservice from RepositoriesTest, against the shared test backend or a fixed canned answer. It
 * checks that requests carry the stored token as a Bearer header along with the build's API key.
 * It also checks that HTTP error answers turn into Failure values, or into plain message strings,
 * in each code path that reads them, including when the error body is empty or not JSON.
 */
package com.alnonia.libertasapp.data;

import static com.alnonia.libertasapp.data.RepositoriesTest.answering;
import static com.alnonia.libertasapp.data.RepositoriesTest.await;
import static com.alnonia.libertasapp.data.RepositoriesTest.webservice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alnonia.libertasapp.AppTestBase;
import com.alnonia.libertasapp.BuildConfig;
import com.alnonia.libertasapp.data.local.LocalStorage;
import com.alnonia.libertasapp.data.local.LocalStorage_Factory;
import com.alnonia.libertasapp.data.remote.ActionResult;
import com.alnonia.libertasapp.data.remote.Failure;
import com.alnonia.libertasapp.data.remote.Success;
import com.alnonia.libertasapp.data.remote.Webservice;
import com.alnonia.libertasapp.data.repository.AppFeaturesRepository;
import com.alnonia.libertasapp.data.repository.AppFeaturesRepository_Factory;
import com.alnonia.libertasapp.data.repository.BusLineRepository_Factory;
import com.alnonia.libertasapp.extensions.RetrofitExtensionsKt;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;

/** Rules of the network layer: headers, and how HTTP and wrapper errors become failures. */
public class NetworkRulesTest extends AppTestBase {

  @Test
  public void everyRequestCarriesTheStoredTokenAndTheApiKey() {
    LocalStorage storage = LocalStorage_Factory.newInstance(RuntimeEnvironment.getApplication());
    AppFeaturesRepository features = AppFeaturesRepository_Factory.newInstance(webservice(storage));
    // Each token is used in turn, which shows that the header follows the stored value on every
    // request instead of being read once.
    for (String token : new String[] {"first", "second"}) {
      storage.save("token", token);
      assertTrue(await(features::features) instanceof Success);
      assertEquals("Bearer " + storage.retrieve("token"), BACKEND.lastHeader("Authorization"));
      assertEquals(BuildConfig.API_KEY, BACKEND.lastHeader(BuildConfig.API_KEY_HEADER));
    }
  }

  @Test
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void httpAndWrapperErrorsBecomeTheFailuresTheCodeDefines() throws IOException {
    // Built without storage, since these checks look only at error answers.
    Webservice webservice = webservice();
    // onCompletion (every repository): an error status gives the HTTP status message
    assertEquals(new Failure("Not Found"),
        await(cb -> BusLineRepository_Factory.newInstance(webservice).lineGroupForId(99, cb)));

    // onComplete on a wrapped call: the first errors[].message of the error body
    Call unknownLine = webservice.getStopsForLine(999);
    // The single-callback overload gives a Failure that holds the message from the error body.
    assertEquals(new Failure("Line 999 not found"), await(cb -> RetrofitExtensionsKt.onComplete(unknownLine, cb)));
    // clone() is needed because a Retrofit Call runs only once. The two-callback overload passes
    // the message itself, as a String, to the error callback.
    assertEquals("Line 999 not found", await(cb -> RetrofitExtensionsKt.onComplete(unknownLine.clone(),
        data -> cb.invoke(data), error -> cb.invoke(error))));

    // ActionResult.create: the error body's text
    ActionResult<?> created = ActionResult.Companion.create(webservice.getStopsForLine(999).execute());
    // contains, not equals: create keeps the raw error body text, so only the message field inside
    // it is looked for.
    assertTrue(((Failure) created).getError().contains("\"message\":\"Line 999 not found\""));
  }

  @Test
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void errorBodyThatIsEmptyOrNotJsonStillGivesAFailure() throws IOException {
    // Neither body holds a readable errors list, so both must fall back to the fixed message
    // ERROR.
    for (String body : new String[] {"", "<html>Bad gateway</html>"}) {
      Call stops = answering(502, body, new AtomicInteger()).getStopsForLine(1);
      assertEquals(new Failure("ERROR"), await(cb -> RetrofitExtensionsKt.onComplete(stops, cb)));
      // Cloned again, because the call named stops already ran on the line above.
      assertEquals("ERROR", await(cb -> RetrofitExtensionsKt.onComplete(stops.clone(),
          data -> cb.invoke(data), error -> cb.invoke(error))));
    }
  }
}
