/*
 * Tests the app's repositories wired through the generated factories and NetworkModule providers,
 * against the server at BACKEND's URL. webservice builds the client chain. answering builds one
 * whose API URL points, for that single build, at a local HttpServer with a fixed reply. await and
 * data turn each callback-style repository call into a value: await keeps what the completion
 * callback receives, and data asserts it is a Success and unwraps it. Each test then checks served
 * content for line groups, stops, arrivals, live positions, features and directions.
 */
package com.alnonia.libertasapp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alnonia.libertasapp.AppTestBase;
import com.alnonia.libertasapp.data.local.LocalStorage;
import com.alnonia.libertasapp.data.local.LocalStorage_Factory;
import com.alnonia.libertasapp.data.model.AppFeaturesResponse;
import com.alnonia.libertasapp.data.model.BusLine;
import com.alnonia.libertasapp.data.model.BusLineGroup;
import com.alnonia.libertasapp.data.model.BusPosition;
import com.alnonia.libertasapp.data.model.BusStop;
import com.alnonia.libertasapp.data.model.DirectionStep;
import com.alnonia.libertasapp.data.model.Location;
import com.alnonia.libertasapp.data.model.TimeTableResponse;
import com.alnonia.libertasapp.data.remote.Success;
import com.alnonia.libertasapp.data.remote.Webservice;
import com.alnonia.libertasapp.data.repository.AppFeaturesRepository_Factory;
import com.alnonia.libertasapp.data.repository.BusLineRepository;
import com.alnonia.libertasapp.data.repository.BusLineRepository_Factory;
import com.alnonia.libertasapp.data.repository.BusPositionRepository_Factory;
import com.alnonia.libertasapp.data.repository.BusStationRepository;
import com.alnonia.libertasapp.data.repository.BusStationRepository_Factory;
import com.alnonia.libertasapp.data.repository.DirectionsRepository;
import com.alnonia.libertasapp.data.repository.DirectionsRepository_Factory;
import com.alnonia.libertasapp.di.NetworkModule;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The five repositories as the app joins them (factories, NetworkModule) against the backend stand-in. */
public class RepositoriesTest extends AppTestBase {

  /**
   * Chains the providers in the order they take each other: the OkHttp client, built with the
   * storage, goes into Retrofit, and Retrofit into the Webservice. answering relies on the API URL
   * being taken while this chain is built.
   */
  public static Webservice webservice(LocalStorage storage) {
    NetworkModule network = NetworkModule.INSTANCE;
    return network.provideWebService(network.provideRetrofit(network.provideOkHttpClient(storage)));
  }

  public static Webservice webservice() {
    // Each call creates a new LocalStorage over the Robolectric application, so webservices built
    // by separate calls do not share a storage object.
    return webservice(LocalStorage_Factory.newInstance(RuntimeEnvironment.getApplication()));
  }

  /** A webservice whose server on this machine answers every request with code and body, counting them. */
  public static Webservice answering(int code, String body, AtomicInteger requests) throws IOException {
    // Port 0 lets the system choose a free port, and a backlog of 0 leaves the queue length to the
    // system. Binding to loopback keeps the server on this machine.
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", exchange -> {
      // The request is counted before the reply is written, so it is counted even when the body is
      // empty.
      requests.incrementAndGet();
      byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
      // For sendResponseHeaders, -1 means no body and 0 means a chunked body of unknown length, so
      // an empty body must be sent as -1. For example, {"features":[]} is 15 bytes and is sent
      // with length 15.
      exchange.sendResponseHeaders(code, bytes.length > 0 ? bytes.length : -1);
      exchange.getResponseBody().write(bytes);
      exchange.close();
    });
    server.start();
    System.setProperty("libertas.api.url", "http://" + server.getAddress().getAddress().getHostAddress() + ":"
        + server.getAddress().getPort() + "/api/");
    try {
      return webservice();
    } finally {
      // Restoring in finally means webservices built later, in this test or any other, use the
      // BACKEND URL again, even if the build throws. The client already built keeps the local
      // address.
      System.setProperty("libertas.api.url", BACKEND.url());
    }
  }

  /** Starts a call and returns what its completion callback receives. */
  static Object await(Consumer<Function1<Object, Unit>> call) {
    // Atomic because the callback may run on a thread other than the one that waits for it below.
    AtomicReference<Object> result = new AtomicReference<>();
    call.accept(r -> {
      result.set(r);
      return Unit.INSTANCE;
    });
    // If the callback never delivers a result, the assertion fails here instead of returning null.
    assertTrue(settle(() -> result.get() != null));
    return result.get();
  }

  @SuppressWarnings("unchecked")
  static <T> T data(Object result) {
    // The message is the result's string form, so a failure shows what the repository returned in
    // place of a Success.
    assertTrue(String.valueOf(result), result instanceof Success);
    // The cast is unchecked. A caller expecting the wrong type gets a ClassCastException where the
    // value is assigned.
    return (T) ((Success<?>) result).getData();
  }

  private static List<Integer> ids(List<BusLine> lines) {
    return lines.stream().map(BusLine::getId).collect(Collectors.toList());
  }

  @Test
  public void busLinesGiveActiveGroupsTheirLinesAndTimetables() {
    // Only groups 1A and 6 are expected, in the order they are served.
    BusLineRepository repository = BusLineRepository_Factory.newInstance(webservice());
    List<BusLineGroup> groups = data(await(repository::listLineGroups));
    assertEquals(List.of("1A", "6"), groups.stream().map(BusLineGroup::getNumber).collect(Collectors.toList()));

    List<BusLine> lines = data(await(cb -> repository.lineGroupForId(2, cb)));
    assertEquals(List.of(21, 22), ids(lines));
    // The route is a list of Location values compared by equality, so the coordinates must match
    // exactly.
    assertEquals(new Location(42.6423, 18.1098), lines.get(0).getRoute().get(0)); // PLOČE, where 21 starts

    TimeTableResponse itinerary = data(await(cb -> repository.timetableForId(21, cb)));
    assertEquals(21, itinerary.getLine().getId());
    // Index 0 is the weekday table. Its last time, 00:30, comes after its first, 05:00, so the
    // list runs past midnight and is not sorted by clock time.
    assertEquals(3, itinerary.getTimetables().size());
    List<String> weekday = itinerary.getTimetables().get(0).getTimes();
    assertEquals("05:00", weekday.get(0));
    assertEquals("00:30", weekday.get(weekday.size() - 1));
  }

  @Test
  public void stationsGiveALinesStopsAndArrivalsAtAStop() {
    BusStationRepository repository = BusStationRepository_Factory.newInstance(webservice());
    List<BusStop> stops = data(await(repository::list));
    BusStop pile = stops.get(0);
    assertEquals("PILE", pile.getName());
    assertEquals(List.of(11, 12, 21, 22), ids(pile.getBusLines()));

    List<BusStop> ofLine21 = data(await(cb -> repository.getStopsFor(pile.getBusLines().get(2), cb)));
    assertEquals(List.of(2, 1, 3, 4, 5, 9, 10, 11),
        ofLine21.stream().map(BusStop::getStationId).collect(Collectors.toList()));

    // lines 11 and 12 pass PILE every 15 minutes at any hour
    List<BusLine> arrivals = data(await(cb -> repository.getArrivals(pile, cb)));
    // Only the first two arrivals are checked, and only their wait and ids; the order of the rest
    // is not asserted.
    for (BusLine line : arrivals.subList(0, 2)) {
      assertTrue(line.getMinutes() <= 15);
    }
    assertEquals(List.of(11, 12), ids(arrivals.subList(0, 2)));
  }

  @Test
  public void livePositionsAndFeatures() {
    // lines 11 and 12 take 14 minutes every 15, 7 minutes apart: one of them is always on the road
    List<BusPosition> buses = data(await(BusPositionRepository_Factory.newInstance(webservice())::list));
    assertFalse(buses.isEmpty());
    for (BusPosition bus : buses) {
      // Every live bus must belong to one of PILE's four lines.
      assertTrue(List.of(11, 12, 21, 22).contains(bus.getLine().getId()));
    }

    AppFeaturesResponse features = data(await(AppFeaturesRepository_Factory.newInstance(webservice())::features));
    assertTrue(features.isNavigationEnabled());
    assertTrue(features.isArrivalsEnabled());
  }

  @Test
  public void walkingLineAndBusDirections() throws IOException {
    DirectionsRepository repository = DirectionsRepository_Factory.newInstance(webservice());
    List<Location> walk = data(await(cb -> repository.walkingDirections(42.6417, 18.1062, 42.6423, 18.1098, cb)));
    assertEquals(new Location(42.6417, 18.1062), walk.get(0));
    assertEquals(new Location(42.6423, 18.1098), walk.get(walk.size() - 1));
    // A local server answers 200 with an empty feature list. The repository must turn this into an
    // empty list, not an error, and data then unwraps it.
    DirectionsRepository noRoute = DirectionsRepository_Factory.newInstance(answering(200, "{\"features\":[]}", new AtomicInteger()));
    assertEquals(List.of(), data(await(cb -> noRoute.walkingDirections(42.6417, 18.1062, 42.6423, 18.1098, cb))));

    // PILE to BABIN KUK: line 21 stops at both
    List<DirectionStep> steps = data(await(cb -> repository.directions(42.6417, 18.1062, 42.6580, 18.0712, cb)));
    assertEquals(List.of(DirectionStep.Type.START, DirectionStep.Type.WALKING, DirectionStep.Type.BUS,
        DirectionStep.Type.WALKING, DirectionStep.Type.END),
        steps.stream().map(DirectionStep::getType).collect(Collectors.toList()));
    // Index 2 is the single BUS step, between the two walking legs.
    assertEquals(21, steps.get(2).getLine().getId());
  }
}
