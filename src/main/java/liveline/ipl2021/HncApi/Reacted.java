/*
 * Records who reacted to a post and the reaction type index.
 */
package liveline.ipl2021.HncApi;

public class Reacted {

        String reactorId;
        int type;

        public String getReactorId() {
            return reactorId;
        }

        public int getType() {
            return type;
        }
}
