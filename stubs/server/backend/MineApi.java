// Stands in for the app's backend: profile, income, withdrawal, cash accounts, authentication and channel binding.
package backend;

final class MineApi {
    private MineApi() { }

    static void register(BackendServer s) { }
}
