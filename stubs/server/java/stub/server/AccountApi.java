package stub.server;

/**
 * Account endpoints: SMS codes, register, login, password reset, agreement pages.
 */
final class AccountApi implements Api {

    @Override
    public void register(Backend b) {
    }
}
