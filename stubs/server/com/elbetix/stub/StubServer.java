/*
 * Stand-in for the app's web services (JSON POSTs under /App/IBD/WebServices/), which cannot be
 * reached here. It serves the data of stubs/server/data.json, keeps in memory what the requests
 * change, issues a SesId at login and answers ReasonCode "2" (session out) to a LoginName/SesId
 * pair it did not issue. Start: StubServer [port] [data file].
 */
package com.elbetix.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StubServer {

    private static final String PATH = "/App/IBD/WebServices/";

    private final JsonObject mData;
    private final Map<String, String> mSessions = new HashMap<String, String>();
    private final HttpServer mServer;
    private int mNextMember = 10003;
    private int mNextBill = 1002;

    public StubServer(int port, String dataFile) throws IOException {
        mData = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext(PATH, this::handle);
        mServer.start();
    }

    /** @return the base URL to give the app's elbetix.baseUrl setting */
    public String baseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
                args.length > 1 ? args[1] : "stubs/server/data.json");
        System.out.println("Stand-in server at " + server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject reply;
        try {
            JsonElement body = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            String endpoint = exchange.getRequestURI().getPath().substring(PATH.length());
            synchronized (this) {
                reply = answer(endpoint, body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = reply("0", "Server error: " + e);
        }
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ----- helpers

    private static JsonObject reply(String code, String reason) {
        JsonObject reply = new JsonObject();
        reply.addProperty("ReasonCode", code);
        reply.addProperty("Reason", reason);
        return reply;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private JsonArray list(String key) {
        return mData.getAsJsonArray(key);
    }

    private JsonObject find(String listKey, String key, String value) {
        for (JsonElement element : list(listKey)) {
            if (str(element.getAsJsonObject(), key).equalsIgnoreCase(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject member(String loginName) {
        return find("members", "LoginName", loginName);
    }

    /** @return the member whose session the request names, or null when it is not one issued */
    private JsonObject session(JsonObject body) {
        String sesId = str(body, "SesId");
        return !sesId.isEmpty() && str(body, "LoginName").equalsIgnoreCase(mSessions.get(sesId)) ? member(str(body, "LoginName")) : null;
    }

    private static JsonArray named(JsonArray values, String key) {
        JsonArray items = new JsonArray();
        for (JsonElement value : values) {
            JsonObject item = new JsonObject();
            item.add(key, value);
            items.add(item);
        }
        return items;
    }

    private static double num(JsonObject object, String key) {
        return object.has(key) && !str(object, key).isEmpty() ? object.get(key).getAsDouble() : 0;
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            if (from.has(key) && !from.get(key).isJsonNull()) {
                to.add(key, from.get(key));
            }
        }
    }

    // ----- endpoints

    private JsonObject answer(String endpoint, JsonObject body) {
        switch (endpoint) {
            case "Login.php":
                return login(body);
            case "ForgetPass.php": {
                JsonObject member = member(str(body, "LoginName3"));
                return member != null && str(member, "MobNo").equals(str(body, "Pwd3"))
                        ? reply("1", "Your password has been sent to your registered mobile number")
                        : reply("0", "Login Id and Mobile No. do not match");
            }
            case "ProdCat.php":
                return categories();
            case "Product.php":
                return products(str(body, "CatSrNo"));
            case "ProductDisplay.php":
                return productDisplay(str(body, "ProdSrNo"), str(body, "Language"));
            case "Agreement.php":
                return agreement(body);
            default:
                JsonObject member = session(body);
                return member == null ? reply("2", "Session Out, Please Login Again") : withSession(endpoint, body, member);
        }
    }

    private JsonObject withSession(String endpoint, JsonObject body, JsonObject member) {
        switch (endpoint) {
            case "Logout.php":
                mSessions.remove(str(body, "SesId"));
                return reply("1", "Logged out successfully");
            case "Self_PhotoDisplay.php": {
                JsonObject reply = reply("1", "");
                reply.addProperty("ProfilePhoto", str(member, "Existing_SelfPhoto"));
                return reply;
            }
            case "ChangePassword.php":
                return changePassword(body, member);
            case "ProductShow.php":
                return productShow(body, member);
            case "ProductCheckout.php":
                return checkout(body, member);
            case "PaymentPurchase.php":
                return payment(body, member);
            case "PaymentPurchaseMade.php":
                return paymentMade(body, member);
            case "Prod_Purchase_RedemptionBalance.php": {
                JsonObject reply = reply("1", "");
                copy(member, reply, "RedemptionBal", "GiftVoucherBal");
                return reply;
            }
            case "FranStateShow.php":
            case "FranDistrictShow.php":
            case "FranNameShow.php":
                return franchisees(endpoint, body);
            case "AllCode.php": {
                JsonObject reply = reply("1", "");
                reply.add("Allcode", named(member.getAsJsonArray("Codes"), "CodeNo"));
                return reply;
            }
            case "RepSaleDtls.php":
                return purchases(member);
            case "MemVatInv.php":
                return invoice(body, member);
            case "PlanDtls.php": {
                JsonObject reply = reply("1", "");
                JsonElement statement = mData.getAsJsonObject("statements").get(str(member, "LoginName"));
                reply.add("PaymentStatement", statement == null ? new JsonArray() : statement);
                return reply;
            }
            case "EditPro.php":
            case "GetKYCImages.php":
                return profile(member);
            case "Edited.php":
                copy(body, member, "Passwd", "Title", "FullName", "Email", "Address", "City", "Dist", "State", "Pin1", "PhRes", "MobNo",
                        "NomName", "NomRel", "Country", "BloodGp");
                if (body.has("Passwd")) {
                    member.add("Pwd", body.get("Passwd"));
                }
                dob(body, member);
                photos(body, member);
                return reply("1", "Profile updated successfully");
            case "UploadKYCImages.php":
                copy(body, member, "PAN", "AcNo", "AcType", "AcBank", "AcBr", "IFSC", "AadharCard");
                photos(body, member);
                return reply("1", "KYC details updated successfully");
            case "AllBankDetails1.php": {
                JsonObject bank = find("banks", "Bank_IFSC", str(body, "IFSC"));
                if (bank == null) {
                    return reply("0", "IFSC not found");
                }
                JsonObject reply = reply("1", "");
                copy(bank, reply, "Bank_IFSC", "Bank_Name", "Bank_Branch", "Bank_MICR", "Bank_Address", "Bank_Contact", "Bank_City",
                        "Bank_District", "Bank_State");
                return reply;
            }
            case "JoinNowInsertSponId.php":
                return sponsor(body);
            case "JoinNowInsertForm.php":
                return register(body);
            case "Chk_GiftCard_No.php":
            case "Register_GiftCard.php":
                return giftCard(endpoint, body);
            case "Contact_Us.php": {
                JsonObject reply = reply("1", "");
                reply.add("Contact_Arr", list("contacts"));
                return reply;
            }
            default:
                return null;
        }
    }

    private JsonObject login(JsonObject body) {
        JsonObject member = member(str(body, "LoginName"));
        if (member == null || !str(member, "Pwd").equals(str(body, "Pwd"))) {
            return reply("0", "Invalid Login Id or Password");
        }
        String sesId = UUID.randomUUID().toString();
        mSessions.put(sesId, str(member, "LoginName"));
        JsonObject reply = reply("1", "Welcome " + str(member, "MemName"));
        copy(member, reply, "LoginName", "MemName", "CodeNo", "Agreement");
        reply.addProperty("SesId", sesId);
        return reply;
    }

    /** "2" keeps the member in the app, as AgreementManager routes it; any other code logs out. */
    private JsonObject agreement(JsonObject body) {
        JsonObject member = session(body);
        if (member == null) {
            return reply("0", "Session Out, Please Login Again");
        }
        String choice = str(body, "Agreement");
        member.addProperty("Agreement", choice);
        return "A".equals(choice) ? reply("2", "Agreement accepted") : reply("3", "Agreement declined");
    }

    private JsonObject changePassword(JsonObject body, JsonObject member) {
        if (!str(member, "Pwd").equals(str(body, "OldPasswd"))) {
            return reply("0", "Old Password is wrong");
        }
        if (!str(body, "NewPasswd").equals(str(body, "ReEnteredPasswd"))) {
            return reply("0", "New Passwords do not match");
        }
        member.addProperty("Pwd", str(body, "NewPasswd"));
        return reply("1", "Password changed successfully");
    }

    private JsonObject categories() {
        JsonObject reply = new JsonObject();
        reply.addProperty("ReasonCode", 1);
        reply.addProperty("Reason", "");
        reply.add("ProdCatData", list("categories"));
        return reply;
    }

    private JsonObject products(String category) {
        JsonArray products = new JsonArray();
        for (JsonElement element : list("products")) {
            JsonObject product = element.getAsJsonObject();
            if (str(product, "CatSrNo").equals(category)) {
                JsonObject row = new JsonObject();
                copy(product, row, "ProdSrNo", "ProdName", "ProdAmt", "ProdSize", "ProdImgPath");
                products.add(row);
            }
        }
        if (products.size() == 0) {
            return reply("0", "No products in this category");
        }
        JsonObject reply = reply("1", "");
        reply.add("ProductData", products);
        return reply;
    }

    private JsonObject productDisplay(String prodSrNo, String language) {
        JsonObject product = find("products", "ProdSrNo", prodSrNo);
        if (product == null) {
            return reply("0", "Product not found");
        }
        JsonObject texts = product.getAsJsonObject("Text");
        JsonArray text = texts.getAsJsonArray(texts.has(language) ? language : "ENGLISH");
        JsonObject display = new JsonObject();
        copy(product, display, "ProdName", "ProdAmt", "ProdPts", "ProdSize", "ProdImgPath");
        display.add("Introduction", text.get(0));
        display.add("MoreInfo", text.get(1));
        JsonArray displays = new JsonArray();
        displays.add(display);
        JsonArray languages = new JsonArray();
        for (String name : texts.keySet()) {
            languages.add(name);
        }
        JsonObject reply = reply("1", "");
        reply.add("productDisplay", displays);
        reply.add("ProductLanguages", named(languages, "Language"));
        return reply;
    }

    private JsonObject cart(JsonObject member, String franId) {
        if (!member.has("Carts")) {
            member.add("Carts", new JsonObject());
        }
        JsonObject carts = member.getAsJsonObject("Carts");
        if (!carts.has(franId)) {
            carts.add(franId, new JsonObject());
        }
        return carts.getAsJsonObject(franId);
    }

    private JsonObject productShow(JsonObject body, JsonObject member) {
        JsonObject franchisee = find("franchisees", "FranchiseeId", str(body, "FranId"));
        if (franchisee == null) {
            return reply("0", "Franchisee not found");
        }
        JsonObject cart = cart(member, str(body, "FranId"));
        JsonArray rows = new JsonArray();
        for (JsonElement element : franchisee.getAsJsonArray("Stock")) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            String id = str(row, "Product_Id");
            row.addProperty("Prod_Ordered_Qty", cart.has(id) ? cart.get(id).getAsInt() : 0);
            rows.add(row);
        }
        JsonObject reply = reply("1", "");
        reply.add("ProductDetails", rows);
        return reply;
    }

    private JsonObject checkout(JsonObject body, JsonObject member) {
        JsonObject franchisee = find("franchisees", "FranchiseeId", str(body, "FranId"));
        JsonArray lines = new JsonParser().parse(str(body, "Products")).getAsJsonArray();
        if (franchisee == null || lines.size() == 0) {
            return reply("0", "Your cart is empty");
        }
        JsonObject cart = new JsonObject();
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            JsonObject stock = stock(franchisee, str(line, "prodId"));
            int count = line.get("prodCount").getAsInt();
            if (stock == null || count > stock.get("Prod_Stock").getAsInt()) {
                return reply("0", "Not enough stock of " + str(line, "prodId"));
            }
            cart.addProperty(str(line, "prodId"), count);
        }
        member.getAsJsonObject("Carts").add(str(body, "FranId"), cart);
        return reply("1", "Cart saved");
    }

    private static JsonObject stock(JsonObject franchisee, String productId) {
        for (JsonElement element : franchisee.getAsJsonArray("Stock")) {
            if (str(element.getAsJsonObject(), "Product_Id").equals(productId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Amount, the part the balance of the mode covers (R: redemption, GV: gift points) and the rest to pay. */
    private double[] totals(JsonObject member, JsonObject franchisee, String flag) {
        JsonObject cart = cart(member, str(franchisee, "FranchiseeId"));
        double amount = 0, giftPoints = 0;
        for (String id : cart.keySet()) {
            JsonObject stock = stock(franchisee, id);
            int count = cart.get(id).getAsInt();
            amount += count * num(stock, "Sales_Cost");
            giftPoints += count * num(stock, "Prod_GV_Redemption");
        }
        double covered = "R".equals(flag) ? Math.min(num(member, "RedemptionBal"), amount)
                : "GV".equals(flag) ? Math.min(num(member, "GiftVoucherBal"), giftPoints) : 0;
        return new double[]{amount, covered, amount - covered};
    }

    private JsonObject payment(JsonObject body, JsonObject member) {
        JsonObject franchisee = find("franchisees", "FranchiseeId", str(body, "FranId"));
        if (franchisee == null || cart(member, str(body, "FranId")).size() == 0) {
            return reply("0", "Your cart is empty");
        }
        double[] totals = totals(member, franchisee, str(body, "Flag"));
        JsonObject reply = reply("1", "");
        reply.addProperty("Amount", money(totals[0]));
        reply.addProperty("Tot_Redemption_Amt", money(totals[1]));
        reply.addProperty("Actual_Paid_Amt", money(totals[2]));
        reply.addProperty("IBDName", str(member, "MemName"));
        copy(franchisee, reply, "FBankAcType", "FBankAcNo", "FBankName", "FBankIFSC", "FBankBranch");
        reply.addProperty("FranName", str(franchisee, "FranchiseeName"));
        reply.add("States", named(list("states"), "State_Name"));
        return reply;
    }

    private JsonObject paymentMade(JsonObject body, JsonObject member) {
        String franId = str(body, "FranId");
        JsonObject franchisee = find("franchisees", "FranchiseeId", franId);
        JsonObject cart = cart(member, franId);
        String flag = str(body, "Flag");
        if (franchisee == null || cart.size() == 0) {
            return reply("0", "Your cart is empty");
        }
        if (!"WR".equals(flag) && str(body, "OTP").isEmpty()) {
            return reply("0", "Invalid OTP");
        }
        double[] totals = totals(member, franchisee, flag);
        JsonArray lines = new JsonArray();
        for (String id : cart.keySet()) {
            JsonObject stock = stock(franchisee, id);
            int count = cart.get(id).getAsInt();
            stock.addProperty("Prod_Stock", stock.get("Prod_Stock").getAsInt() - count);
            JsonObject line = new JsonObject();
            line.addProperty("ProductId", id);
            copy(stock, line, "MRP");
            line.add("ProdName", stock.get("Product_Name"));
            line.add("SalePrice", stock.get("Sales_Cost"));
            line.addProperty("Qty", count);
            line.addProperty("HSN_Code", "3004");
            lines.add(line);
        }
        String balance = "R".equals(flag) ? "RedemptionBal" : "GV".equals(flag) ? "GiftVoucherBal" : null;
        if (balance != null) {
            member.addProperty(balance, money(num(member, balance) - totals[1]));
        }
        JsonObject order = new JsonObject();
        order.addProperty("BillNo", "B" + mNextBill++);
        order.addProperty("BillDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        order.add("LoginName", member.get("LoginName"));
        order.add("FranName", franchisee.get("FranchiseeName"));
        order.add("Lines", lines);
        list("orders").add(order);
        member.getAsJsonObject("Carts").remove(franId);
        return reply("1", "Order " + str(order, "BillNo") + " placed, Rs. " + money(totals[2]) + " to pay");
    }

    private JsonObject franchisees(String endpoint, JsonObject body) {
        JsonArray values = new JsonArray();
        JsonArray franchisees = new JsonArray();
        for (JsonElement element : list("franchisees")) {
            JsonObject franchisee = element.getAsJsonObject();
            boolean inState = str(franchisee, "State").equals(str(body, "State"));
            if (endpoint.equals("FranStateShow.php") && !values.contains(franchisee.get("State"))) {
                values.add(franchisee.get("State"));
            } else if (endpoint.equals("FranDistrictShow.php") && inState && !values.contains(franchisee.get("District"))) {
                values.add(franchisee.get("District"));
            } else if (endpoint.equals("FranNameShow.php") && inState && str(franchisee, "District").equals(str(body, "District"))) {
                JsonObject row = new JsonObject();
                copy(franchisee, row, "FranchiseeId", "FranchiseeName");
                franchisees.add(row);
            }
        }
        JsonObject reply = reply("1", "");
        if (endpoint.equals("FranStateShow.php")) {
            reply.add("State", named(values, "State_Name"));
        } else if (endpoint.equals("FranDistrictShow.php")) {
            reply.add("District1", named(values, "Dist_Name"));
        } else {
            reply.add("Fran_Id", franchisees);
        }
        return reply;
    }

    private JsonObject purchases(JsonObject member) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : list("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (str(order, "LoginName").equals(str(member, "LoginName"))) {
                JsonObject row = new JsonObject();
                copy(order, row, "BillNo", "BillDate", "FranName");
                double amount = 0;
                for (JsonElement line : order.getAsJsonArray("Lines")) {
                    amount += num(line.getAsJsonObject(), "SalePrice") * num(line.getAsJsonObject(), "Qty");
                }
                row.addProperty("Amount", money(amount));
                rows.add(row);
            }
        }
        JsonObject reply = reply("1", "");
        reply.add("RepSaleDtls", rows);
        return reply;
    }

    /** Each line's price includes 18 % GST, half CGST and half SGST. */
    private JsonObject invoice(JsonObject body, JsonObject member) {
        JsonObject order = find("orders", "BillNo", str(body, "BillNo"));
        if (order == null || !str(order, "LoginName").equals(str(member, "LoginName"))) {
            return reply("0", "Invoice not found");
        }
        JsonArray lines = new JsonArray();
        double total = 0;
        int srNo = 1;
        for (JsonElement element : order.getAsJsonArray("Lines")) {
            JsonObject line = element.getAsJsonObject();
            double value = num(line, "SalePrice") * num(line, "Qty");
            double taxable = value / 1.18;
            JsonObject row = new JsonObject();
            copy(line, row, "ProductId", "ProdName", "MRP", "HSN_Code");
            row.addProperty("SrNo", String.valueOf(srNo++));
            row.addProperty("Qty", str(line, "Qty"));
            row.addProperty("SalePrice", money(num(line, "SalePrice")));
            row.addProperty("DiscValue", money(0));
            row.addProperty("VatPer", "18");
            row.addProperty("VatValue", money(value - taxable));
            row.addProperty("CGSTPer", "9");
            row.addProperty("CGSTValue", money((value - taxable) / 2));
            row.addProperty("SGSTPer", "9");
            row.addProperty("SGSTValue", money((value - taxable) / 2));
            row.addProperty("UTGSTPer", "0");
            row.addProperty("UTGSTValue", money(0));
            row.addProperty("IGSTPer", "0");
            row.addProperty("IGSTValue", money(0));
            row.addProperty("VatAddedValue", money(value));
            lines.add(row);
            total += value;
        }
        JsonObject reply = reply("1", "");
        copy(order, reply, "BillNo", "BillDate", "FranName");
        reply.addProperty("TotalAmount", money(total));
        reply.add("InvDtls", lines);
        return reply;
    }

    private JsonObject profile(JsonObject member) {
        JsonObject reply = reply("1", "");
        copy(member, reply, "Existing_SelfPhoto", "Existing_AadharPhoto", "Existing_AddressPhoto", "Existing_PancardPhoto",
                "Existing_ChequePhoto", "Country", "FullName", "Email", "City", "Dist", "Pin1", "PhRes", "MobNo", "NomName",
                "KYCDone", "Address", "Dob", "AcBank", "PAN", "AcNo", "AcBr", "IFSC", "AadharCard");
        reply.add("Passwd", member.get("Pwd"));
        reply.add("Title", named(first(member, "Title", list("titles")), "Title"));
        reply.add("NomRel", named(first(member, "NomRel", list("relations")), "Nom_Relation"));
        reply.add("BloodGp", named(first(member, "BloodGp", list("bloodGroups")), "BloodGp"));
        reply.add("State1", named(first(member, "State", list("states")), "State_Name"));
        reply.add("AcType", named(first(member, "AcType", list("accountTypes")), "Ac_Type"));
        return reply;
    }

    /** The choices with the member's own first, since the screens select the first item. */
    private static JsonArray first(JsonObject member, String key, JsonArray choices) {
        JsonArray ordered = new JsonArray();
        if (!str(member, key).isEmpty()) {
            ordered.add(member.get(key));
        }
        for (JsonElement choice : choices) {
            if (!ordered.contains(choice)) {
                ordered.add(choice);
            }
        }
        return ordered;
    }

    /** Stores the screens' MM/dd/yyyy DOB as the yyyy-MM-dd Dob that the profile shows. */
    private static void dob(JsonObject body, JsonObject member) {
        if (body.has("DOB")) {
            String[] date = str(body, "DOB").split("/");
            member.addProperty("Dob", date[2] + "-" + date[0] + "-" + date[1]);
        }
    }

    private static void photos(JsonObject body, JsonObject member) {
        String[][] keys = {{"SelfPhoto", "Existing_SelfPhoto"}, {"AadharPhoto", "Existing_AadharPhoto"}, {"PancardPhoto", "Existing_PancardPhoto"},
                {"AddressPhoto", "Existing_AddressPhoto"}, {"ChequePhoto", "Existing_ChequePhoto"}};
        for (String[] key : keys) {
            if (!str(body, key[0]).isEmpty()) {
                member.addProperty(key[1], str(body, key[0]).replaceAll("\\s", ""));
            }
        }
    }

    private JsonObject sponsor(JsonObject body) {
        JsonObject sponsor = member(str(body, "SponId"));
        JsonObject reference = member(str(body, "RefId"));
        if (sponsor == null || reference == null) {
            return reply("0", (sponsor == null ? "Sponsor" : "Reference") + " Id not found");
        }
        JsonObject reply = reply("1", "");
        reply.add("SponId", sponsor.get("LoginName"));
        reply.add("SponCodeNo", sponsor.get("CodeNo"));
        reply.add("SponName", sponsor.get("MemName"));
        reply.add("RefId", reference.get("LoginName"));
        reply.add("RefCodeNo", reference.get("CodeNo"));
        reply.add("RefName", reference.get("MemName"));
        reply.add("States", states());
        return reply;
    }

    /** The states behind the entry that the registration screens reject when it stays selected. */
    private JsonArray states() {
        JsonArray states = new JsonArray();
        states.add("Please Select a State");
        states.addAll(list("states"));
        return named(states, "State_Name");
    }

    private JsonObject register(JsonObject body) {
        JsonObject sponsor = member(str(body, "SponId"));
        if (sponsor == null) {
            return reply("0", "Sponsor Id not found");
        }
        // Every key a member in data.json has, with the values of one who has not set them, where the
        // request below does not carry it.
        JsonObject member = new JsonObject();
        for (String key : new String[] {"Pin1", "PhRes", "NomName", "NomRel", "BloodGp", "Dob", "PAN", "AcNo", "AcType", "AcBank", "AcBr",
                "IFSC", "AadharCard"}) {
            member.addProperty(key, "");
        }
        for (String key : new String[] {"Existing_SelfPhoto", "Existing_AadharPhoto", "Existing_AddressPhoto", "Existing_PancardPhoto",
                "Existing_ChequePhoto", "RedemptionBal", "GiftVoucherBal"}) {
            member.addProperty(key, "0");
        }
        member.addProperty("KYCDone", "N");
        String loginName = "IBD" + mNextMember++;
        String password = UUID.randomUUID().toString().replace("-", "").substring(0, 8);
        member.addProperty("LoginName", loginName);
        member.addProperty("Pwd", password);
        member.add("MemName", body.get("FullName"));
        member.addProperty("CodeNo", String.valueOf(mNextMember + 1000));
        member.add("MobNo", body.get("CellNo"));
        member.addProperty("Agreement", "");
        member.add("Sponsor", sponsor.get("LoginName"));
        member.add("Side", body.get("LRPos"));
        member.add("RefCodeNo", body.get("ASponId"));
        copy(body, member, "Title", "FullName", "Address", "City", "Country", "State");
        member.addProperty("Dist", str(body, "District"));
        member.addProperty("Email", str(body, "EmailId"));
        dob(body, member);
        JsonArray codes = new JsonArray();
        codes.add(mNextMember + 1000);
        member.add("Codes", codes);
        list("members").add(member);
        JsonObject reply = reply("1", "Registered under " + str(sponsor, "LoginName") + " on the " + ("L".equals(str(body, "LRPos")) ? "A" : "B") + " team");
        reply.add("NewName", body.get("FullName"));
        reply.addProperty("NewLoginId", loginName);
        reply.addProperty("NewPassword", password);
        return reply;
    }

    private JsonObject giftCard(String endpoint, JsonObject body) {
        JsonObject card = find("giftCards", "CardNo", str(body, "CardNo"));
        if (card == null || card.get("Registered").getAsBoolean()) {
            return reply("0", card == null ? "Invalid Gift Card No." : "This Gift Card is already registered");
        }
        JsonObject reply = reply("1", "");
        if (endpoint.equals("Chk_GiftCard_No.php")) {
            reply.add("State", states());
            return reply;
        }
        card.addProperty("Registered", true);
        copy(body, card, "FullName", "MobileNo", "PurchaseAmt", "PurchaseDate");
        reply.addProperty("Reason", "Gift Card registered successfully");
        reply.add("Txt_CardNo", card.get("CardNo"));
        reply.add("Full_Name_Txt", body.get("FullName"));
        reply.add("Mobile_No_Txt", body.get("MobileNo"));
        return reply;
    }
}
