package stub.server;

/**
 * One area of the backend stand-in (accounts, posts, circle ...): registers its paths on the Backend.
 */
public interface Api {
    void register(Backend b);
}
