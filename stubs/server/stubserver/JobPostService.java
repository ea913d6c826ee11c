// Test/dev stand-in for the app's .NET SOAP services: HR JobPostService.asmx (job posts, folders, service plans; the seeker's map search).
package stubserver;

class JobPostService extends Service {
    JobPostService(StubServer server) {
        super(server, true);
    }
}
