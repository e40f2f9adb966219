package com.SolbeRa.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the flight server: the token the search forms send as TokenId, the airport list,
 * the search over the seeded schedules ("flights"), booking (a ticket paid from the member's
 * wallet), the member's tickets ("flightTickets") and their refund requests.
 */
public class Flights {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final Set<String> tokens = new HashSet<>();
    /** TraceId to the search: its token, passenger counts and each result's fare by ResultIndex. */
    private static final Map<String, JsonObject> searches = new HashMap<>();
    private static final Random random = new Random();

    static void register(StubServer stub) {
        stub.route("/authenticate", request -> {
            JsonObject member = Members.find("MemberID", request.param("username"));
            if (!"password".equals(request.param("grant_type"))
                    || !member.get("TransactionPassword").getAsString().equals(request.param("password"))) {
                throw new IllegalArgumentException("Invalid credentials");
            }
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            JsonObject answer = new JsonObject();
            answer.addProperty("access_token", token);
            return answer;
        });
        stub.route("/App/FlightApi/AirportList.aspx", request -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("Status", "1");
            answer.add("AirportList", stub.seedArray("airports"));
            return answer;
        });
        stub.route("/App/FlightApi/FlightSearch.aspx", request -> search(stub, request));
        stub.operation("FlightBook", request -> book(stub, request));
        stub.operation("FlightTicketList", request -> {
            String member = Members.find("MemberID", request.param("mcode")).get("MemberID").getAsString();
            JsonArray rows = new JsonArray();
            for (JsonElement ticket : stub.seedArray("flightTickets")) {
                if (ticket.getAsJsonObject().get("MemberID").getAsString().equals(member)) {
                    rows.add(ticket);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("FlightTicketList", rows);
            return answer;
        });
        stub.operation("FlightRefund", request -> {
            for (JsonElement element : stub.seedArray("flightTickets")) {
                JsonObject ticket = element.getAsJsonObject();
                if (ticket.get("MemberID").getAsString().equalsIgnoreCase(request.param("mcode"))
                        && ticket.get("BookingId").getAsString().equals(request.param("BookingId"))
                        && ticket.get("TicketId").getAsString().equals(request.param("TicketId"))) {
                    if (ticket.get("FlightStatus").getAsString().equals("Refundable")) {
                        throw new IllegalArgumentException("Refund already requested");
                    }
                    ticket.addProperty("FlightStatus", "Refundable");
                    ticket.addProperty("amountstatus", "Refund Pending");
                    JsonObject answer = new JsonObject();
                    answer.addProperty("Status", "1");
                    answer.addProperty("Message", "Refund requested for booking " + request.param("BookingId"));
                    return answer;
                }
            }
            throw new IllegalArgumentException("Unknown ticket");
        });
    }

    /** The search as SearchFlightActivity parses it: success is StatusCode "400" with ResponseStatus "1". */
    private static JsonObject search(StubServer stub, StubServer.Request request) {
        Members.find("MemberID", request.param("memberid"));
        JsonObject body = request.json();
        JsonObject segment = body.getAsJsonArray("Segments").get(0).getAsJsonObject();
        String origin = segment.get("Origin").getAsString();
        String destination = segment.get("Destination").getAsString();
        String cabin = segment.get("FlightCabinClass").getAsString();
        JsonObject search = new JsonObject();
        search.addProperty("TokenId", body.get("TokenId").getAsString());
        for (String count : new String[]{"AdultCount", "ChildCount", "InfantCount"}) {
            search.addProperty(count, Integer.parseInt(body.get(count).getAsString()));
        }
        search.add("Fares", new JsonObject());
        JsonArray results = new JsonArray();
        results.add(leg(stub, search, origin, destination, cabin, segment.get("PreferredDepartureTime"), "OB"));
        if (body.get("JourneyType").getAsString().equals("2")) {
            results.add(leg(stub, search, destination, origin, cabin, segment.get("PreferredArrivalTime"), "IB"));
        }
        boolean found = tokens.contains(search.get("TokenId").getAsString());
        for (JsonElement leg : results) {
            found &= leg.getAsJsonArray().size() > 0;
        }
        String traceId = UUID.randomUUID().toString();
        JsonObject response = new JsonObject();
        response.addProperty("ResponseStatus", found ? "1" : "2");
        response.addProperty("TraceId", traceId);
        response.addProperty("Origin", origin);
        response.addProperty("Destination", destination);
        if (found) {
            searches.put(traceId, search);
            response.add("Results", results);
        } else {
            JsonObject error = new JsonObject();
            error.addProperty("ErrorCode", 25);
            error.addProperty("ErrorMessage", "No Result Found");
            response.add("Error", error);
        }
        JsonObject result = new JsonObject();
        result.add("Response", response);
        JsonObject answer = new JsonObject();
        answer.addProperty("StatusCode", "400");
        answer.add("Result", result);
        return answer;
    }

    /** The seeded flights from one airport to the other that fly on the date in that cabin, priced for the search's passengers. */
    private static JsonArray leg(StubServer stub, JsonObject search, String from, String to, String cabin,
                                 JsonElement day, String prefix) {
        LocalDate date = LocalDate.parse(day.getAsString().substring(0, 10));
        Map<String, JsonObject> airports = new HashMap<>();
        for (JsonElement airport : stub.seedArray("airports")) {
            airports.put(airport.getAsJsonObject().get("AirportCode").getAsString(), airport.getAsJsonObject());
        }
        JsonArray found = new JsonArray();
        for (JsonElement element : stub.seedArray("flights")) {
            JsonObject flight = element.getAsJsonObject();
            JsonArray legs = flight.getAsJsonArray("Segments");
            if (!legs.get(0).getAsJsonObject().get("From").getAsString().equals(from)
                    || !legs.get(legs.size() - 1).getAsJsonObject().get("To").getAsString().equals(to)
                    || !flight.get("Days").getAsString().contains(String.valueOf(date.getDayOfWeek().getValue()))
                    || !(cabin.equals("1") || cabin.equals(flight.get("CabinClass").getAsString()))) {
                continue;
            }
            JsonArray segments = new JsonArray();
            LocalDateTime first = null;
            LocalDateTime arrival = null;
            for (JsonElement legElement : legs) {
                JsonObject leg = legElement.getAsJsonObject();
                LocalDateTime departure = date.atTime(LocalTime.parse(leg.get("Dep").getAsString()));
                if (arrival != null && departure.isBefore(arrival)) {
                    departure = departure.plusDays(1);
                }
                first = first == null ? departure : first;
                arrival = departure.plusMinutes(leg.get("Duration").getAsInt());
                JsonObject airline = new JsonObject();
                airline.add("AirlineCode", flight.get("AirlineCode"));
                airline.add("AirlineName", flight.get("AirlineName"));
                airline.add("FlightNumber", leg.get("FlightNumber"));
                airline.add("FareClass", flight.get("FareClass"));
                JsonObject segment = new JsonObject();
                segment.add("Airline", airline);
                segment.add("Origin", place(airports.get(leg.get("From").getAsString()), "DepTime", departure));
                segment.add("Destination", place(airports.get(leg.get("To").getAsString()), "ArrTime", arrival));
                segment.add("Duration", leg.get("Duration"));
                segment.addProperty("AccumulatedDuration", Duration.between(first, arrival).toMinutes());
                segments.add(segment);
            }
            int base = flight.get("BaseFare").getAsInt();
            int tax = flight.get("Tax").getAsInt();
            int adults = search.get("AdultCount").getAsInt();
            int children = search.get("ChildCount").getAsInt();
            int infants = search.get("InfantCount").getAsInt();
            JsonArray breakdown = new JsonArray();
            // Per passenger type: 1 adult (full fare), 2 child (three quarters of the base), 3 infant (a tenth, no tax).
            int[][] types = {{1, adults, base, tax}, {2, children, base * 3 / 4, tax}, {3, infants, base / 10, 0}};
            int baseTotal = 0;
            int taxTotal = 0;
            for (int[] type : types) {
                if (type[1] > 0) {
                    JsonObject row = new JsonObject();
                    row.addProperty("Currency", "INR");
                    row.addProperty("PassengerType", type[0]);
                    row.addProperty("PassengerCount", type[1]);
                    row.addProperty("BaseFare", type[1] * type[2]);
                    row.addProperty("Tax", type[1] * type[3]);
                    breakdown.add(row);
                    baseTotal += type[1] * type[2];
                    taxTotal += type[1] * type[3];
                }
            }
            JsonObject fare = new JsonObject();
            fare.addProperty("Currency", "INR");
            fare.addProperty("BaseFare", baseTotal);
            fare.addProperty("Tax", taxTotal);
            fare.addProperty("PublishedFare", baseTotal + taxTotal);
            String index = prefix + (found.size() + 1);
            search.getAsJsonObject("Fares").addProperty(index, baseTotal + taxTotal);
            JsonObject result = new JsonObject();
            result.addProperty("ResultIndex", index);
            result.add("IsLCC", flight.get("IsLCC"));
            result.add("GSTAllowed", flight.get("GSTAllowed"));
            result.add("IsGSTMandatory", flight.get("IsGSTMandatory"));
            result.add("AirlineCode", flight.get("AirlineCode"));
            result.add("Fare", fare);
            result.add("FareBreakdown", breakdown);
            JsonArray segmentGroups = new JsonArray();
            segmentGroups.add(segments);
            result.add("Segments", segmentGroups);
            found.add(result);
        }
        return found;
    }

    private static JsonObject place(JsonObject airport, String timeName, LocalDateTime time) {
        JsonObject place = new JsonObject();
        place.add("Airport", airport);
        place.addProperty(timeName, time.format(TIME));
        return place;
    }

    /** Books one result of an earlier search for its passengers: debits the fare and issues a ticket. */
    private static JsonObject book(StubServer stub, StubServer.Request request) {
        JsonObject member = Members.find("MemberID", request.param("mcode"));
        JsonObject search = searches.get(request.param("TraceId"));
        if (search == null || !search.get("TokenId").getAsString().equals(request.param("TokenId"))) {
            throw new IllegalArgumentException("Search expired, please search again");
        }
        JsonElement fare = search.getAsJsonObject("Fares").get(request.param("ResultIndex"));
        if (fare == null) {
            throw new IllegalArgumentException("Unknown flight");
        }
        JsonArray passengers = JsonParser.parseString(request.param("Passengers")).getAsJsonArray();
        int[] counts = new int[4];
        for (JsonElement element : passengers) {
            JsonObject passenger = element.getAsJsonObject();
            if (passenger.get("FirstName").getAsString().isEmpty() || passenger.get("LastName").getAsString().isEmpty()) {
                throw new IllegalArgumentException("Passenger name missing");
            }
            counts[passenger.get("PaxType").getAsInt()]++;
        }
        if (counts[1] != search.get("AdultCount").getAsInt() || counts[2] != search.get("ChildCount").getAsInt()
                || counts[3] != search.get("InfantCount").getAsInt()) {
            throw new IllegalArgumentException("Passengers do not match the search");
        }
        double balance = Members.debit(member, "Wallet", fare.getAsInt());
        JsonArray tickets = stub.seedArray("flightTickets");
        String bookingId = String.valueOf(1001 + tickets.size());
        StringBuilder pnr = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            pnr.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
        }
        JsonObject ticket = new JsonObject();
        ticket.addProperty("MemberID", member.get("MemberID").getAsString());
        ticket.addProperty("id", String.valueOf(tickets.size() + 1));
        ticket.addProperty("BookingId", bookingId);
        ticket.addProperty("PNR", pnr.toString());
        ticket.addProperty("TicketId", String.valueOf(7000001 + tickets.size()));
        ticket.addProperty("AirPublishFee", fare.getAsString());
        ticket.addProperty("FlightStatus", "Booked");
        ticket.addProperty("amountstatus", "Debited");
        ticket.addProperty("addedon", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        tickets.add(ticket);
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", "1");
        answer.addProperty("PNR", pnr.toString());
        answer.addProperty("BookingId", bookingId);
        answer.addProperty("Message", String.format("\u20b9 %s debited from your wallet. Balance \u20b9 %.2f",
                fare.getAsString(), balance));
        return answer;
    }
}
