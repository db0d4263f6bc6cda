/* Stand-in for Play Core's InstallStateUpdatedListener (minified d7.a_2): a(state) [onStateUpdate(InstallState)]. */
package d7;

public interface a_2 {
    void a(Object state);
}
