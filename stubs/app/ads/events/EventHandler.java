// Stand-in for the ad SDK's internal dependency-injection types behind app/di/component/ServiceGraph.java.
package app.ads.events;

public interface EventHandler {
}
