// Stands in for the app's backend: works, courses, manager lists, live, activities, updates, notices, uploads and logs.
package backend;

final class MiscApi {
    private MiscApi() { }

    static void register(BackendServer s) { }
}
