// Test/dev stand-in for the app's .NET SOAP services: HR SceneService.asmx (on-site recruitment bookings and history).
package stubserver;

class SceneService extends Service {
    SceneService(StubServer server) {
        super(server, true);
    }
}
