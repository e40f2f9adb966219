package com.SolbeRa.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the stand-in for the business's servers (see StubServer).
 * The stub's bus booking operations: the bus cities, the buses of a route on a date (with the
 * route's boarding and dropping points and cancellation rules), and booking a seat from the wallet.
 */
public class Buses {

    private static final String[] ROUTE_LISTS = {"BoardingPointsDetails", "DroppingPointsDetails", "CancellationPolicies"};
    /** Seats booked, by bus and journey date ("JD1|15/08/2099"). */
    private static final Map<String, Integer> booked = new HashMap<>();
    private static int bookings;

    static void register(StubServer stub) {
        stub.route("/App/BusApi/BusCityList.aspx", request -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("Status", "1");
            answer.add("BusCityList", stub.seedArray("busCities"));
            return answer;
        });
        stub.operation("BusSearch", request -> {
            Members.find("MemberID", request.param("mcode"));
            String date = journeyDate(request);
            JsonObject answer = new JsonObject();
            answer.addProperty("Status", "1");
            JsonArray buses = new JsonArray();
            answer.add("BusResults", buses);
            for (String list : ROUTE_LISTS) {
                answer.add(list, new JsonArray());
            }
            for (JsonElement element : stub.seedArray("busRoutes")) {
                JsonObject route = element.getAsJsonObject();
                if (route.get("Source").getAsString().equalsIgnoreCase(request.param("Source"))
                        && route.get("Destination").getAsString().equalsIgnoreCase(request.param("Destination"))) {
                    for (JsonElement bus : route.getAsJsonArray("Buses")) {
                        JsonObject row = bus.getAsJsonObject().deepCopy();
                        row.addProperty("AvailableSeats", String.valueOf(seatsLeft(row, date)));
                        row.remove("Seats");
                        buses.add(row);
                    }
                    for (String list : ROUTE_LISTS) {
                        answer.add(list, route.get(list));
                    }
                }
            }
            return answer;
        });
        stub.operation("BusBook", request -> {
            JsonObject member = Members.find("MemberID", request.param("mcode"));
            String date = journeyDate(request);
            JsonObject bus = findBus(stub, request.param("ResultIndex"));
            int left = seatsLeft(bus, date);
            if (left <= 0) {
                throw new IllegalArgumentException("No seats left on this bus");
            }
            double balance = Members.debit(member, "Wallet", bus.get("PublishedPrice").getAsDouble());
            booked.merge(bus.get("ResultIndex").getAsString() + "|" + date, 1, Integer::sum);
            JsonObject answer = new JsonObject();
            answer.addProperty("Status", "1");
            answer.addProperty("Message", "Seat booked");
            answer.addProperty("BookingId", "BUS" + (100000 + ++bookings));
            answer.addProperty("AvailableSeats", String.valueOf(left - 1));
            answer.addProperty("Balance", String.format("%.2f", balance));
            return answer;
        });
    }

    /** The request's journey date as sent (dd/MM/yyyy); a bad or past date is refused. */
    private static String journeyDate(StubServer.Request request) {
        String date = request.param("JourneyDate");
        try {
            if (LocalDate.parse(date, DateTimeFormatter.ofPattern("dd/MM/yyyy")).isBefore(LocalDate.now())) {
                throw new IllegalArgumentException("Journey date has passed");
            }
        } catch (DateTimeParseException e) {
            throw new IllegalArgumentException("Invalid journey date");
        }
        return date;
    }

    private static JsonObject findBus(StubServer stub, String resultIndex) {
        for (JsonElement route : stub.seedArray("busRoutes")) {
            for (JsonElement bus : route.getAsJsonObject().getAsJsonArray("Buses")) {
                if (bus.getAsJsonObject().get("ResultIndex").getAsString().equals(resultIndex)) {
                    return bus.getAsJsonObject();
                }
            }
        }
        throw new IllegalArgumentException("Unknown bus");
    }

    private static int seatsLeft(JsonObject bus, String date) {
        return bus.get("Seats").getAsInt() - booked.getOrDefault(bus.get("ResultIndex").getAsString() + "|" + date, 0);
    }
}
