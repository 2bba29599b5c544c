/*
 * Stand-in for the app's backend: the reply envelope shared by its handler groups (MemberApi, CatalogApi,
 * OrderApi). Written from what the app's parsing code reads: {"code":"200","resultMemsage":...,"data":...},
 * code always a string; lists are never null.
 */
package backend;

import backend.BackendServer.Handler;
import backend.Store.Rec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

abstract class Api {
    final Store st;
    Api(Store st) { this.st = st; }

    abstract void routes(Map<String, Handler> m);

    /** Success with a list (or object) as data. */
    static Rec ok(String msg, Object data) { return new Rec("code", "200", "resultMemsage", msg, "data", data == null ? new ArrayList<>() : data); }
    static Rec ok(String msg) { return ok(msg, new ArrayList<>()); }
    /** Success with one record as data[0]. */
    static Rec one(String msg, Rec r) { return ok(msg, new ArrayList<>(Collections.singletonList(r))); }
    /** A refusal: the code the client branches on, a message it shows, and an empty list as data. */
    static Rec fail(String code, String msg) { return new Rec("code", code, "resultMemsage", msg, "data", new ArrayList<>()); }
    /** A refusal for replies whose data is an object. */
    static Rec failObj(String code, String msg) { return new Rec("code", code, "resultMemsage", msg, "data", new Rec()); }
    /** The {code, msg} shape (JiFenBean, LingQuanBean); resultMemsage carries the same text. */
    static Rec msg(String code, String msg) { return new Rec("code", code, "msg", msg, "resultMemsage", msg, "data", new ArrayList<>()); }
    /** One page (20 rows, 0-based) of a list, with rowcount and currentPage. */
    static <T> Rec paged(String msg, List<T> all, int page, int size) {
        return ok(msg, Store.page(all, page, size)).with("rowcount", all.size(), "currentPage", page);
    }
    static Rec needLogin() { return fail("201", "请先登录"); }
    static Rec bool(boolean ok, String yes, String no) { return ok ? ok(yes) : fail("201", no); }
}
