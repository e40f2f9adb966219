package com.SolbeRa.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the stand-in for the business's servers (see StubServer).
 * The hotel booking server's operations: countries and cities for the search form, the search
 * (with a TokenId from Flights' authenticate) priced by nights and rooms, a hotel's rooms, booking
 * (debits the wallet), the member's bookings, a booking's details and its cancellation.
 */
public class Hotels {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    /** TraceId → the search it answered: member, token, city, dates, nights and rooms. */
    private static final Map<String, JsonObject> searches = new HashMap<>();

    static void register(StubServer stub) {
        stub.route("/HotelApi/CountryList.aspx", request -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("Status", "1");
            answer.add("CountryList", stub.seedArray("countries"));
            return answer;
        });
        stub.route("/App/HotelApi/HotelCity.aspx", request -> {
            JsonObject answer = new JsonObject();
            JsonArray rows = new JsonArray();
            if (request.param("opname").equals("city")) {
                for (JsonElement city : stub.seedArray("hotelCities")) {
                    if (text(city.getAsJsonObject(), "CountryCode").equals(request.param("CountryCode"))) {
                        rows.add(city);
                    }
                }
                answer.addProperty("Status", "1");
                answer.add("CityList", rows);
                return answer;
            }
            if (!request.param("opname").equals("report")) {
                throw new IllegalArgumentException("Unknown operation");
            }
            Members.find("MemberID", request.param("memberid"));
            for (JsonElement element : stub.seedArray("hotelBookings")) {
                JsonObject booking = element.getAsJsonObject();
                if (text(booking, "MemberId").equalsIgnoreCase(request.param("memberid"))) {
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"HotelBookingStatus", "InvoiceNumber", "ConfirmationNo",
                            "BookingRefNo", "BookingId", "Amount", "createdate", "TXNId"}) {
                        row.add(key, booking.get(key));
                    }
                    rows.add(row);
                }
            }
            answer.add("report", rows);
            return answer;
        });
        result(stub, "/App/HotelApi/Search.aspx", "HotelSearchResult", request -> search(stub, request));
        result(stub, "/App/HotelApi/GetHotelrooms.aspx", "GetHotelRoomResult", request -> {
            JsonObject search = trace(request.param("TraceId"), request.param("TokenId"));
            JsonObject hotel = find(stub, "hotels", "HotelCode", request.param("HotelCode"), "Unknown hotel");
            JsonArray rooms = new JsonArray();
            for (int i = 0; i < stub.seedArray("hotelRoomTypes").size(); i++) {
                rooms.add(room(stub, search, hotel, i));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("TraceId", request.param("TraceId"));
            answer.add("HotelRoomsDetails", rooms);
            return answer;
        });
        result(stub, "/PartnerApp/HotelApi/BookRoom.aspx", "BookResult", request -> book(stub, request));
        result(stub, "/App/HotelApi/HotelBookingDetails.aspx", "GetBookingDetailResult",
                request -> find(stub, "hotelBookings", "BookingId", request.param("BookingId"), "Unknown booking").deepCopy());
        result(stub, "/App/HotelApi/SendChangeRequest.aspx", "HotelChangeRequestResult", request -> {
            JsonObject booking = find(stub, "hotelBookings", "BookingId", request.param("BookingId"), "Unknown booking");
            if (!text(booking, "MemberId").equalsIgnoreCase(request.param("MemberId"))) {
                throw new IllegalArgumentException("Unknown booking");
            }
            if (request.param("Remarks").trim().isEmpty() || text(booking, "HotelBookingStatus").equals("Cancelled")) {
                throw new IllegalArgumentException("This booking cannot be cancelled");
            }
            booking.addProperty("HotelBookingStatus", "Cancelled");
            JsonObject member = Members.find("MemberID", request.param("MemberId"));
            member.addProperty("Wallet", member.get("Wallet").getAsDouble() + booking.get("Amount").getAsDouble());
            JsonObject answer = new JsonObject();
            answer.addProperty("ChangeRequestId", "CR" + text(booking, "BookingId"));
            answer.addProperty("ChangeRequestStatus", "Processed");
            return answer;
        });
    }

    /**
     * A route whose answer sits under one key, as these screens read it: {"key":{"ResponseStatus":1,
     * ...}}, or ResponseStatus 2 with Error.ErrorMessage when the operation refuses.
     */
    private static void result(StubServer stub, String path, String key, StubServer.Operation operation) {
        stub.route(path, request -> {
            JsonObject inner;
            try {
                inner = (JsonObject) operation.answer(request);
                inner.addProperty("ResponseStatus", 1);
            } catch (IllegalArgumentException | DateTimeParseException e) {
                JsonObject error = new JsonObject();
                error.addProperty("ErrorCode", 1);
                error.addProperty("ErrorMessage", e.getMessage());
                inner = new JsonObject();
                inner.addProperty("ResponseStatus", 2);
                inner.add("Error", error);
            }
            JsonObject answer = new JsonObject();
            answer.add(key, inner);
            return answer;
        });
    }

    /** The city's hotels for the dates, each priced for its nights and rooms; remembered by TraceId. */
    private static JsonObject search(StubServer stub, StubServer.Request request) {
        JsonObject query = request.json();
        String token = text(query, "TokenId");
        if (!Flights.tokens.contains(token)) {
            throw new IllegalArgumentException("Invalid TokenId");
        }
        LocalDate checkIn = LocalDate.parse(text(query, "CheckInDate"), DAY);
        JsonObject search = new JsonObject();
        search.addProperty("MemberId", request.param("MemberId"));
        search.addProperty("TokenId", token);
        search.addProperty("CityId", text(query, "CityId"));
        search.addProperty("CheckInDate", checkIn.format(DAY));
        search.addProperty("CheckOutDate", checkIn.plusDays(Integer.parseInt(text(query, "NoOfNights"))).format(DAY));
        search.addProperty("NoOfNights", Integer.parseInt(text(query, "NoOfNights")));
        search.addProperty("NoOfRooms", text(query, "NoOfRooms"));
        JsonArray results = new JsonArray();
        for (JsonElement element : stub.seedArray("hotels")) {
            JsonObject hotel = element.getAsJsonObject();
            if (text(hotel, "CityId").equals(text(query, "CityId"))) {
                JsonObject result = new JsonObject();
                result.addProperty("ResultIndex", results.size() + 1);
                for (String key : new String[]{"HotelCode", "HotelName", "HotelAddress", "StarRating"}) {
                    result.add(key, hotel.get(key));
                }
                result.addProperty("HotelDescription", "<b>" + text(hotel, "HotelName") + "</b>: a "
                        + text(hotel, "StarRating") + "-star hotel at " + text(hotel, "HotelAddress") + ".");
                result.addProperty("HotelPicture", "");
                result.add("HotelPolicy", stub.seed.get("hotelPolicy"));
                result.add("Price", price(roomPrice(search, hotel, 1.0)));
                results.add(result);
            }
        }
        if (results.size() == 0) {
            throw new IllegalArgumentException("No hotels found for this city");
        }
        String traceId = UUID.randomUUID().toString();
        searches.put(traceId, search);
        JsonObject answer = search.deepCopy();
        answer.remove("MemberId");
        answer.remove("TokenId");
        answer.addProperty("TraceId", traceId);
        answer.addProperty("PreferredCurrency", "INR");
        answer.add("HotelResults", results);
        return answer;
    }

    /** Books the chosen room for its guests: a room on request or a guest with no name is refused. */
    private static JsonObject book(StubServer stub, StubServer.Request request) {
        JsonObject body = request.json();
        JsonObject search = trace(text(body, "TraceId"), text(body, "TokenId"));
        JsonObject member = Members.find("MemberID", text(search, "MemberId"));
        JsonObject hotel = find(stub, "hotels", "HotelCode", text(body, "HotelCode"), "Unknown hotel");
        JsonObject chosen = body.getAsJsonArray("HotelRoomsDetails").get(0).getAsJsonObject();
        int index = Integer.parseInt(text(chosen, "RoomIndex")) - 1;
        if (index < 0 || index >= stub.seedArray("hotelRoomTypes").size()) {
            throw new IllegalArgumentException("Unknown room");
        }
        JsonObject room = room(stub, search, hotel, index);
        if (!text(room, "AvailabilityType").equals("Confirm")) {
            throw new IllegalArgumentException("Room not available");
        }
        for (JsonElement guest : chosen.getAsJsonArray("HotelPassenger")) {
            if (text(guest.getAsJsonObject(), "FirstName").trim().isEmpty() || text(guest.getAsJsonObject(), "LastName").trim().isEmpty()) {
                throw new IllegalArgumentException("Every guest needs a first and last name");
            }
        }
        long amount = room.getAsJsonObject("Price").get("OfferedPrice").getAsLong();
        Members.debit(member, "Wallet", amount);
        String id = String.valueOf(500001 + stub.seedArray("hotelBookings").size());
        JsonObject details = new JsonObject();
        details.add("HotelPassenger", chosen.get("HotelPassenger"));
        details.add("Price", room.get("Price"));
        details.add("CancellationPolicy", room.get("CancellationPolicy"));
        JsonObject booking = new JsonObject();
        booking.addProperty("BookingId", id);
        booking.add("MemberId", member.get("MemberID"));
        booking.addProperty("BookingRefNo", "HB" + id);
        booking.addProperty("ConfirmationNo", "CNF" + id);
        booking.addProperty("InvoiceNumber", "INV" + id);
        booking.addProperty("HotelBookingStatus", "Confirmed");
        booking.addProperty("Amount", String.valueOf(amount));
        booking.addProperty("createdate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")));
        booking.addProperty("TXNId", request.param("Txnid"));
        booking.add("CheckInDate", search.get("CheckInDate"));
        booking.add("CheckOutDate", search.get("CheckOutDate"));
        booking.add("HotelName", hotel.get("HotelName"));
        booking.add("StarRating", hotel.get("StarRating"));
        booking.add("AddressLine1", hotel.get("HotelAddress"));
        booking.add("City", find(stub, "hotelCities", "CityId", text(hotel, "CityId"), "Unknown city").get("CityName"));
        booking.addProperty("BookingDate", LocalDate.now().format(DAY));
        booking.add("NoOfRooms", search.get("NoOfRooms"));
        JsonArray rooms = new JsonArray();
        rooms.add(details);
        booking.add("HotelRoomsDetails", rooms);
        stub.seedArray("hotelBookings").add(booking);
        JsonObject answer = new JsonObject();
        for (String key : new String[]{"BookingId", "ConfirmationNo", "BookingRefNo", "InvoiceNumber", "HotelBookingStatus"}) {
            answer.add(key, booking.get(key));
        }
        return answer;
    }

    /** The hotel's room type at index for the search: its price and a policy from the check-in date. */
    private static JsonObject room(StubServer stub, JsonObject search, JsonObject hotel, int index) {
        JsonObject type = stub.seedArray("hotelRoomTypes").get(index).getAsJsonObject();
        JsonObject room = new JsonObject();
        room.addProperty("RoomIndex", index + 1);
        for (String key : new String[]{"RoomTypeCode", "RoomTypeName", "RatePlanCode", "RoomDescription", "AvailabilityType", "Amenities"}) {
            room.add(key, type.get(key));
        }
        LocalDate freeUntil = LocalDate.parse(text(search, "CheckInDate"), DAY).minusDays(2);
        room.addProperty("CancellationPolicy", "Free cancellation until " + freeUntil.format(DAY)
                + "; the full room price is charged after that.");
        room.add("Price", price(roomPrice(search, hotel, type.get("Factor").getAsDouble())));
        return room;
    }

    private static long roomPrice(JsonObject search, JsonObject hotel, double factor) {
        return Math.round(hotel.get("Rate").getAsDouble() * factor * search.get("NoOfNights").getAsInt()
                * Integer.parseInt(text(search, "NoOfRooms")));
    }

    /** Tax 12% of the room price; the agent's commission 5% of it, TDS 5% of the commission. */
    private static JsonObject price(long roomPrice) {
        long tax = Math.round(roomPrice * 0.12);
        long commission = Math.round(roomPrice * 0.05);
        JsonObject price = new JsonObject();
        price.addProperty("CurrencyCode", "INR");
        price.addProperty("RoomPrice", roomPrice);
        price.addProperty("Tax", tax);
        for (String none : new String[]{"ExtraGuestCharge", "ChildCharge", "OtherCharges", "Discount", "AgentMarkUp", "ServiceTax"}) {
            price.addProperty(none, 0);
        }
        price.addProperty("PublishedPrice", roomPrice + tax);
        price.addProperty("PublishedPriceRoundedOff", roomPrice + tax);
        price.addProperty("OfferedPrice", roomPrice + tax - commission);
        price.addProperty("OfferedPriceRoundedOff", roomPrice + tax - commission);
        price.addProperty("AgentCommission", commission);
        price.addProperty("TDS", Math.round(commission * 0.05));
        return price;
    }

    private static JsonObject trace(String traceId, String token) {
        JsonObject search = searches.get(traceId);
        if (search == null || !text(search, "TokenId").equals(token)) {
            throw new IllegalArgumentException("Invalid TraceId");
        }
        return search;
    }

    private static JsonObject find(StubServer stub, String seedArray, String key, String value, String refusal) {
        for (JsonElement element : stub.seedArray(seedArray)) {
            if (text(element.getAsJsonObject(), key).equalsIgnoreCase(value)) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException(refusal);
    }

    /** A field's text, "" when absent or null. */
    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
