/*
 * Part of the REST server stand-in (see StubServer): the apis of attendance. Every answer is
 * worked out from the seed's "punch" section (the organizations' punch rules, the statistics
 * privileges, the users' punch logs and exception requests) and the request; a punch adds a log
 * that stays for the server's life. The seed's relative dates are made absolute when it starts.
 */
package com.taltevo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltevo.rest.approval.ExceptionRequestDTO;
import com.taltevo.rest.techpark.punch.CheckAbnormalStatusResponse;
import com.taltevo.rest.techpark.punch.CheckUserStatisticPrivilegeResponse;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;
import com.taltevo.rest.techpark.punch.GetUserPunchRuleInfoUrlResponse;
import com.taltevo.rest.techpark.punch.GetUserPunchStatusStatisticsResponse;
import com.taltevo.rest.techpark.punch.ListPunchMonthStatusResponse;
import com.taltevo.rest.techpark.punch.ListUserPunchStatusDaysResponse;
import com.taltevo.rest.techpark.punch.MonthDayStatusDTO;
import com.taltevo.rest.techpark.punch.PunchClockResponse;
import com.taltevo.rest.techpark.punch.PunchLogDTO;
import com.taltevo.rest.techpark.punch.PunchLogsDay;
import com.taltevo.rest.techpark.punch.PunchStatus;
import com.taltevo.rest.techpark.punch.PunchStatusStatisticsItemDTO;
import com.taltevo.rest.techpark.punch.PunchType;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

class PunchApis {
    /** The error of a day, or a punch, for which the user has no punch rule. */
    static final int ERROR_NO_RULE = 10010;

    private static final ZoneId ZONE = ZoneId.systemDefault();

    static void register(StubServer server) {
        JsonObject punch = server.data().getAsJsonObject("punch");
        resolveSeed(punch);

        server.register("/punch/getUserPunchRuleInfoUrl", (cmd, uid) -> {
            JsonObject rule = rule(punch, longOf(cmd, "ownerId"), uid, day(longOrNow(cmd, "punchDate")));
            GetUserPunchRuleInfoUrlResponse response = new GetUserPunchRuleInfoUrlResponse();
            response.setUrl(rule == null ? "" : rule.get("url").getAsString());
            return response;
        });

        server.register("/punch/checkUserStatisticPrivilege", (cmd, uid) -> {
            long orgId = longOf(cmd, "orgId");
            byte privilege = 0;
            for (JsonElement e : punch.getAsJsonArray("statisticsPrivileges")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("organizationId").getAsLong() == orgId && p.get("userId").getAsLong() == uid) {
                    privilege = 1;
                }
            }
            CheckUserStatisticPrivilegeResponse response = new CheckUserStatisticPrivilegeResponse();
            response.setQueryPrivilege(privilege);
            return response;
        });

        server.register("/punch/checkAbnormalStatus", (cmd, uid) -> {
            JsonObject rule = rule(punch, longOf(cmd, "organizationId"), uid, LocalDate.now(ZONE));
            CheckAbnormalStatusResponse response = new CheckAbnormalStatusResponse();
            response.setAbnormalStatus(rule == null ? (byte) 0 : rule.get("abnormalApply").getAsByte());
            response.setApprovalRoute(rule == null ? null : rule.get("approvalRoute").getAsString());
            return response;
        });

        server.register("/punch/listPunchMonthStatus", (cmd, uid) -> {
            ListPunchMonthStatusResponse response = new ListPunchMonthStatusResponse();
            response.setDayStatus(monthDays(punch, longOf(cmd, "enterpriseId"), uid, day(longOrNow(cmd, "queryTime"))));
            return response;
        });

        server.register("/punch/getPunchDayStatus", (cmd, uid) -> {
            long orgId = longOf(cmd, "enterpriseId");
            LocalDate day = day(longOrNow(cmd, "queryTime"));
            JsonObject rule = rule(punch, orgId, uid, day);
            if (rule == null) {
                throw new StubServer.ApiError(ERROR_NO_RULE, "当天没有考勤规则");
            }
            JsonObject timeRule = timeRule(rule, day);
            List<JsonObject> logs = logs(punch, uid, day);
            GetPunchDayStatusResponse response = new GetPunchDayStatusResponse();
            response.setPunchDate(millis(day));
            response.setStatus(dayStatus(timeRule, logs, day));
            response.setRuleType(rule.get("ruleType").getAsByte());
            response.setTimeRuleId(timeRule == null ? null : timeRule.get("id").getAsLong());
            response.setRuleName(timeRule == null ? "无" : timeRule.get("name").getAsString());
            response.setStartTime(timeRule == null ? null : timeRule.get("startTime").getAsString());
            response.setEndTime(timeRule == null ? null : timeRule.get("endTime").getAsString());
            response.setPunchLogs(logDtos(logs, timeRule));
            response.setRequestDTOs(requests(punch, uid, day));
            return response;
        });

        server.register("/punch/getDayPunchLogs", (cmd, uid) -> {
            LocalDate day = LocalDate.parse(cmd.get("queryDate").getAsString());
            JsonObject rule = rule(punch, longOf(cmd, "enterpirseId"), uid, day);
            JsonObject timeRule = rule == null ? null : timeRule(rule, day);
            List<JsonObject> logs = logs(punch, uid, day);
            PunchLogsDay response = new PunchLogsDay();
            response.setPunchDate(millis(day));
            response.setStatus(rule == null ? null : dayStatus(timeRule, logs, day));
            response.setPunchLogs(logDtos(logs, timeRule));
            return response;
        });

        server.register("/punch/punchClock", (cmd, uid) -> {
            long now = System.currentTimeMillis();
            LocalDate today = day(now);
            JsonObject rule = rule(punch, longOf(cmd, "enterpriseId"), uid, today);
            if (rule == null) {
                throw new StubServer.ApiError(ERROR_NO_RULE, "您没有考勤规则，无法打卡");
            }
            JsonObject log = new JsonObject();
            log.addProperty("id", punch.getAsJsonArray("punchLogs").size() + 1);
            log.addProperty("userId", uid);
            log.addProperty("punchTime", now);
            punch.getAsJsonArray("punchLogs").add(log);
            List<PunchLogDTO> dtos = logDtos(logs(punch, uid, today), timeRule(rule, today));
            PunchLogDTO made = dtos.get(dtos.size() - 1);
            PunchClockResponse response = new PunchClockResponse();
            response.setPunchTime(made.getPunchTime());
            response.setPunchType(made.getPunchType());
            response.setPunchStatus(made.getPunchStatus());
            return response;
        });

        server.register("/punch/getUserPunchStatusStatistics", (cmd, uid) -> {
            List<MonthDayStatusDTO> days = monthDays(punch, longOf(cmd, "enterpriseId"), uid, day(longOrNow(cmd, "queryTime")));
            List<PunchStatusStatisticsItemDTO> items = new ArrayList<>();
            for (PunchStatus status : PunchStatus.values()) {
                if (status == PunchStatus.NORMAL) {
                    continue;
                }
                PunchStatusStatisticsItemDTO item = new PunchStatusStatisticsItemDTO();
                item.setItemType(status.getCode());
                item.setItemName(status.getText());
                item.setNum(daysOf(days, status.getCode()).size());
                items.add(item);
            }
            GetUserPunchStatusStatisticsResponse response = new GetUserPunchStatusStatisticsResponse();
            response.setStatisticsItems(items);
            return response;
        });

        server.register("/punch/listUserPunchStatusDays", (cmd, uid) -> {
            List<MonthDayStatusDTO> days = monthDays(punch, longOf(cmd, "enterpriseId"), uid, day(longOrNow(cmd, "queryTime")));
            ListUserPunchStatusDaysResponse response = new ListUserPunchStatusDaysResponse();
            response.setDayStatus(daysOf(days, cmd.get("itemType").getAsByte()));
            return response;
        });
    }

    /**
     * Makes the seed's relative dates absolute: each seeded punch before today becomes a log of
     * "punchLogs" (id, userId, punchTime), each exception request gets its punchDate.
     */
    private static void resolveSeed(JsonObject punch) {
        LocalDate today = LocalDate.now(ZONE);
        JsonArray punchLogs = new JsonArray();
        for (JsonElement e : punch.getAsJsonArray("logs")) {
            JsonObject seed = e.getAsJsonObject();
            LocalDate day = seedDay(seed, today);
            if (!day.isBefore(today)) {
                continue;
            }
            for (JsonElement time : seed.getAsJsonArray("times")) {
                JsonObject log = new JsonObject();
                log.addProperty("id", punchLogs.size() + 1);
                log.addProperty("userId", seed.get("userId").getAsLong());
                log.addProperty("punchTime", day.atTime(LocalTime.parse(time.getAsString())).atZone(ZONE).toInstant().toEpochMilli());
                punchLogs.add(log);
            }
        }
        punch.add("punchLogs", punchLogs);
        for (JsonElement e : punch.getAsJsonArray("exceptionRequests")) {
            e.getAsJsonObject().addProperty("punchDate", millis(seedDay(e.getAsJsonObject(), today)));
        }
    }

    private static LocalDate seedDay(JsonObject seed, LocalDate today) {
        return today.with(DayOfWeek.MONDAY).minusWeeks(seed.get("weeksAgo").getAsInt())
                .plusDays(seed.get("weekday").getAsInt() - 1);
    }

    /** The organization's rule over the user on the day, or null when none is in force. */
    private static JsonObject rule(JsonObject punch, long orgId, long uid, LocalDate day) {
        for (JsonElement e : punch.getAsJsonArray("rules")) {
            JsonObject rule = e.getAsJsonObject();
            LocalDate start = LocalDate.now(ZONE).withDayOfMonth(1).plusMonths(rule.get("startMonthOffset").getAsInt());
            if (rule.get("organizationId").getAsLong() == orgId && !day.isBefore(start)
                    && contains(rule.getAsJsonArray("userIds"), uid)) {
                return rule;
            }
        }
        return null;
    }

    /** The rule's time rule (shift) of the day, or null on a rest day. */
    private static JsonObject timeRule(JsonObject rule, LocalDate day) {
        long id = rule.getAsJsonArray("weekSchedule").get(day.getDayOfWeek().getValue() - 1).getAsLong();
        for (JsonElement e : rule.getAsJsonArray("timeRules")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's logs of the day in time order. */
    private static List<JsonObject> logs(JsonObject punch, long uid, LocalDate day) {
        List<JsonObject> logs = new ArrayList<>();
        for (JsonElement e : punch.getAsJsonArray("punchLogs")) {
            JsonObject log = e.getAsJsonObject();
            if (log.get("userId").getAsLong() == uid && day(log.get("punchTime").getAsLong()).equals(day)) {
                logs.add(log);
            }
        }
        logs.sort((a, b) -> Long.compare(a.get("punchTime").getAsLong(), b.get("punchTime").getAsLong()));
        return logs;
    }

    /**
     * The first punch of a day clocks in, late after the shift's start; each later one clocks
     * out, early before its end. On a rest day every punch is normal.
     */
    private static List<PunchLogDTO> logDtos(List<JsonObject> logs, JsonObject timeRule) {
        List<PunchLogDTO> dtos = new ArrayList<>();
        for (JsonObject log : logs) {
            long time = log.get("punchTime").getAsLong();
            LocalTime at = Instant.ofEpochMilli(time).atZone(ZONE).toLocalTime();
            boolean in = dtos.isEmpty();
            PunchStatus status = PunchStatus.NORMAL;
            if (timeRule != null && in && at.isAfter(LocalTime.parse(timeRule.get("startTime").getAsString()))) {
                status = PunchStatus.BELATE;
            } else if (timeRule != null && !in && at.isBefore(LocalTime.parse(timeRule.get("endTime").getAsString()))) {
                status = PunchStatus.LEAVEEARLY;
            }
            PunchLogDTO dto = new PunchLogDTO();
            dto.setId(log.get("id").getAsLong());
            dto.setPunchTime(time);
            dto.setPunchType((in ? PunchType.ON_DUTY : PunchType.OFF_DUTY).getCode());
            dto.setPunchStatus(status.getCode());
            dtos.add(dto);
        }
        return dtos;
    }

    /**
     * A past working day is absent without punches, missing a punch with one, else late, leaving
     * early or normal by its first and last punch. Today counts its punches so far; a day to
     * come and a rest day have no status.
     */
    private static Byte dayStatus(JsonObject timeRule, List<JsonObject> logs, LocalDate day) {
        LocalDate today = LocalDate.now(ZONE);
        if (timeRule == null || day.isAfter(today) || (day.equals(today) && logs.isEmpty())) {
            return null;
        }
        if (logs.isEmpty()) {
            return PunchStatus.UNPUNCH.getCode();
        }
        if (logs.size() == 1 && day.isBefore(today)) {
            return PunchStatus.FORGOT.getCode();
        }
        List<PunchLogDTO> dtos = logDtos(logs, timeRule);
        if (dtos.get(0).getPunchStatus() != PunchStatus.NORMAL.getCode()) {
            return dtos.get(0).getPunchStatus();
        }
        return dtos.get(dtos.size() - 1).getPunchStatus();
    }

    /** Every day of the day's month on which a rule is over the user. */
    private static List<MonthDayStatusDTO> monthDays(JsonObject punch, long orgId, long uid, LocalDate anyDay) {
        List<MonthDayStatusDTO> days = new ArrayList<>();
        for (LocalDate day = anyDay.withDayOfMonth(1); day.getMonth() == anyDay.getMonth(); day = day.plusDays(1)) {
            JsonObject rule = rule(punch, orgId, uid, day);
            if (rule == null) {
                continue;
            }
            JsonObject timeRule = timeRule(rule, day);
            MonthDayStatusDTO dto = new MonthDayStatusDTO();
            dto.setPunchDate(millis(day));
            dto.setStatus(dayStatus(timeRule, logs(punch, uid, day), day));
            dto.setRuleType(rule.get("ruleType").getAsByte());
            dto.setTimeRuleId(timeRule == null ? null : timeRule.get("id").getAsLong());
            dto.setRuleName(timeRule == null ? "无" : timeRule.get("name").getAsString());
            days.add(dto);
        }
        return days;
    }

    private static List<MonthDayStatusDTO> daysOf(List<MonthDayStatusDTO> days, byte status) {
        List<MonthDayStatusDTO> of = new ArrayList<>();
        for (MonthDayStatusDTO day : days) {
            if (day.getStatus() != null && day.getStatus() == status) {
                of.add(day);
            }
        }
        return of;
    }

    private static List<ExceptionRequestDTO> requests(JsonObject punch, long uid, LocalDate day) {
        List<ExceptionRequestDTO> requests = new ArrayList<>();
        for (JsonElement e : punch.getAsJsonArray("exceptionRequests")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("userId").getAsLong() == uid && r.get("punchDate").getAsLong() == millis(day)) {
                ExceptionRequestDTO dto = new ExceptionRequestDTO();
                dto.setId(r.get("id").getAsLong());
                dto.setFlowCaseId(r.get("flowCaseId").getAsLong());
                dto.setPunchDate(r.get("punchDate").getAsLong());
                dto.setTitle(r.get("title").getAsString());
                dto.setDescription(r.get("description").getAsString());
                dto.setApprovalStatus(r.get("approvalStatus").getAsByte());
                requests.add(dto);
            }
        }
        return requests;
    }

    private static boolean contains(JsonArray ids, long id) {
        for (JsonElement e : ids) {
            if (e.getAsLong() == id) {
                return true;
            }
        }
        return false;
    }

    private static long longOf(JsonObject cmd, String name) {
        return cmd.has(name) && !cmd.get(name).isJsonNull() ? cmd.get(name).getAsLong() : 0;
    }

    /** The command's time, or now when it gives none (a null query time stands for today). */
    private static long longOrNow(JsonObject cmd, String name) {
        return cmd.has(name) && !cmd.get(name).isJsonNull() ? cmd.get(name).getAsLong() : System.currentTimeMillis();
    }

    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZONE).toLocalDate();
    }

    private static long millis(LocalDate day) {
        return day.atStartOfDay(ZONE).toInstant().toEpochMilli();
    }
}
