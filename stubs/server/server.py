#!/usr/bin/env python3
"""Stand-in for the app's servers (the config server and the app-list server of the main screen).

Listens on 127.0.0.1:18080, the address the app's NativeLoader URLs name, and answers from the
request and from data.json beside this file (or the file given as the first argument):
  POST /config          {"app_id", "is_download"} -> {"flag":"1","data":{config}} or {"flag":"0"}
  POST /apps/more       {"app_id", "type"}  "1": first apps, "0": ad apps (flat "data" array)
  POST /apps/new        {"app_id"}          new apps ("data": {"apps": [...]})
  POST /apps/trending   {"app_id"}          trending apps ("data": {"apps": [...]})
  GET  /<file>          the placeholder images and the policy page in this folder
  GET  /received        the POST requests received so far (path and JSON body), oldest first
An unknown app id gets {"flag":"0"}.
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
DATA_FILE = sys.argv[1] if len(sys.argv) > 1 else os.path.join(HERE, "data.json")
TYPES = {".png": "image/png", ".html": "text/html; charset=utf-8"}
received = []


def entries(data, list_name):
    return [{k: v for k, v in app.items() if k != "lists"} for app in data["apps"]
            if list_name in app["lists"]]


class Handler(BaseHTTPRequestHandler):
    def send(self, code, body, content_type):
        self.send_response(code)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        try:
            body = json.loads(self.rfile.read(length) or b"{}")
        except ValueError:
            body = {}
        received.append({"path": self.path, "body": body})
        with open(DATA_FILE, encoding="utf-8") as f:
            data = json.load(f)
        config = data["configs"].get(str(body.get("app_id")))
        if self.path == "/config":
            answer = {"flag": "1", "data": config} if config else {"flag": "0"}
        elif self.path == "/apps/more" and body.get("type") in ("0", "1"):
            answer = {"flag": "1", "data": entries(data, "first" if body["type"] == "1" else "ads")}
        elif self.path in ("/apps/new", "/apps/trending"):
            answer = {"flag": "1", "data": {"apps": entries(data, self.path[6:])}}
        else:
            return self.send(404, b"{}", "application/json")
        if not config:
            answer = {"flag": "0"}
        self.send(200, json.dumps(answer).encode(), "application/json")

    def do_GET(self):
        if self.path == "/received":
            return self.send(200, json.dumps(received).encode(), "application/json")
        name = os.path.basename(self.path)
        path = os.path.join(HERE, name)
        if os.path.splitext(name)[1] in TYPES and os.path.isfile(path):
            with open(path, "rb") as f:
                return self.send(200, f.read(), TYPES[os.path.splitext(name)[1]])
        self.send(404, b"not found", "text/plain")


if __name__ == "__main__":
    HTTPServer(("127.0.0.1", 18080), Handler).serve_forever()
